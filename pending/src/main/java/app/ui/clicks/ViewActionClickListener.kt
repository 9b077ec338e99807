/*
 * Dispatches clicks to five actions chosen by caseIndex, casting target accordingly. Every index
 * other than 0–3 runs the FilterFragment login action.
 */
package app.ui.clicks

import android.view.View
import com.vk.auth.captcha.impl.b_2
import com.vk.superapp.browser.internal.ui.sheet.VkOrderResultSheetDialog
import games.my.cloud.feature_game_open.overlimits.OverlimitsFragment
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_search.FilterFragment

// Shared click listener; caseIndex selects the action performed on target.
class ViewActionClickListener(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> with(target as PlayKeyCloudActivity) {
                menu.toggleVirtualGamepad(!isVirtualGamepadVisible)
            }
            // Focus moves from e1 to f1 before l1.c(true) runs; the !! throws if l1 is null.
            1 -> with(target as b_2) {
                e1?.clearFocus()
                f1?.requestFocus()
                l1!!.c(true)
            }
            2 -> with(target as VkOrderResultSheetDialog) {
                b?.dismiss()
                // Clearing b makes a later click a no-op instead of dismissing the same object
                // again.
                b = null
            }
            3 -> OverlimitsFragment.onBuyClick(target as OverlimitsFragment, view)
            else -> FilterFragment.onLoginClicked(target as FilterFragment, view)
        }
    }
}
