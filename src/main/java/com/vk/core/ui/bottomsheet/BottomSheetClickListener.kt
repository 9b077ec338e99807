/*
 * Routes a view click by the integer kind. Kind 0 records a negative-button click on a bottom
 * sheet container, and kind 1 runs a no-argument function. Kind 2 and every other value pass the
 * target and view to static handlers on two fragment classes.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import android.view.View
import games.my.cloud.feature_game_open.game_card.GameCardFragment
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVFragment

/**
 * Click listener shared by several targets; [kind] selects how [target] handles the click.
 */
internal class BottomSheetClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The target must have the type its kind expects, or the cast throws
                // ClassCastException; kind 1 alone tolerates a null target.
                val sheet = target as BottomSheetContainer
                sheet.buttonClicked = true
                sheet.buttonListener?.onButtonClick(DialogInterface.BUTTON_NEGATIVE)
                if (sheet.dismissOnClick) sheet.dismiss()
            }
            1 -> {
                (target as Function0<*>?)?.invoke()
            }
            2 -> {
                GameCardFragment.onVideoPauseClick(target as GameCardFragment, v)
            }
            else -> {
                PromocodeTVFragment.onViewClick(target as PromocodeTVFragment, v)
            }
        }
    }
}
