/*
 * Routes clicks from several unrelated screens through one listener, casting owner to the type its
 * kind expects, so a mismatched pair fails with ClassCastException. Kind 0 closes a
 * method-selection sheet, kind 1 closes a subscription-cancel sheet and reports the refusal, kinds
 * 2 and 3 call static fragment handlers, and any other value goes to the promocode TV fragment.
 */
package com.vk.auth.verification.method_selection.impl

import android.view.View
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.ConfirmSubscriptionCancelBottomSheet
import com.vk.superapp.browser.ui.SubscriptionCancelListener
import com.vk.superapp.core.errors.VkAppsErrors
import games.my.cloud.feature_game_open.game_card.GameCardFragment
import games.my.cloud.feature_library.category.LibraryCategoryFragment
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVFragment

// kind selects which owner's click action is run.
class ClickHandler(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as MethodSelectionBottomSheetFragment
                // After the fragment manager has saved state, a plain dismiss throws
                // IllegalStateException, so the state-loss variant is used instead.
                if (!fragment.parentFragmentManager.isStateSaved) {
                    fragment.dismiss()
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }

            1 -> {
                val fragment = owner as ConfirmSubscriptionCancelBottomSheet
                fragment.sheet?.dismiss()
                val listener = fragment.listener as SubscriptionCancelListener
                // The user-denied error is sent to the web bridge before the emitter completes.
                listener.host.bridge.sendError(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.USER_DENIED, null)
                listener.emitter.onComplete()
            }

            2 -> GameCardFragment.onVideoPlayClick(owner as GameCardFragment, view)
            3 -> LibraryCategoryFragment.onNavBackClicked(owner as LibraryCategoryFragment, view)
            else -> PromocodeTVFragment.onLibraryClick(owner as PromocodeTVFragment, view)
        }
    }
}
