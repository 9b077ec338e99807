/*
 * Shares one click handler among seven actions picked by caseIndex, casting target to the type
 * each action expects. Every index other than 0–5 runs the BackToHourFragment confirm action, so
 * the index and target type must be paired correctly or the click throws ClassCastException.
 */
package app.ui.clicks

import android.view.View
import com.vk.auth.enteremail.EnterEmailFragment
import com.vk.auth.init.loginpass.EnterLoginPasswordFragment
import com.vk.auth.init.loginpass.EnterLoginPasswordPresenter
import com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog
import com.vk.superapp.browser.ui.W_2
import games.my.cloud.feature_game_open.popup.PopUpFragment
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_search.FilterFragment
import games.my.cloud.feature_tariff.back_to_hour.BackToHourFragment

// Shared click listener; caseIndex selects the action performed on target.
class StretchActionClickListener(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> with(target as PlayKeyCloudActivity) {
                // Passes the inverse of the current stretch visibility, so each click toggles it.
                menu.toggleVideoStretch(!isVideoStretchVisible)
            }
            1 -> ((target as EnterEmailFragment).I2() as com.vk.auth.enteremail.b_2).i()
            2 -> ((target as EnterLoginPasswordFragment).I2() as EnterLoginPasswordPresenter).a0()
            3 -> with(target as VkOrderRetryPurchaseSheetDialog) {
                // Runs the callback's c action first and only then dismisses c; a null c skips the
                // dismissal but not the callback.
                val callback = b as W_2
                callback.c.invoke()
                c?.dismiss()
            }
            // The clicked view, possibly null, is passed through unchanged.
            4 -> PopUpFragment.onPositiveClick(target as PopUpFragment, view)
            5 -> FilterFragment.onNavigationFourClicked(target as FilterFragment, view)
            else -> BackToHourFragment.onConfirmClicked(target as BackToHourFragment, view)
        }
    }
}
