/*
 * Maps one shared click handler to seven actions chosen by caseIndex, each casting target to the
 * type that action needs. Any caseIndex outside 0–5, negatives included, takes the
 * BackToHourFragment cancel action, so a wrong pairing of index and target fails with
 * ClassCastException on click.
 */
package app.ui.clicks

import android.view.View
import com.vk.auth.enterphone.choosecountry.ChooseCountryFragment
import com.vk.auth.init.loginpass.EnterLoginPasswordFragment
import com.vk.auth.init.loginpass.EnterLoginPasswordPresenter
import com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog
import com.vk.superapp.browser.ui.W_2
import com.vk.superapp.core.errors.VkAppsErrors
import games.my.cloud.feature_game_open.overlimits.OverlimitsFragment
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_search.FilterFragment
import games.my.cloud.feature_tariff.back_to_hour.BackToHourFragment

// Shared click listener; caseIndex selects the action performed on target.
class SheetActionClickListener(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> with(target as PlayKeyCloudActivity) {
                // Requests the opposite of the current configurator visibility, so each click
                // flips it.
                menu.toggleConfigurator(!isConfiguratorVisible)
            }
            1 -> (target as ChooseCountryFragment).dismiss()
            2 -> ((target as EnterLoginPasswordFragment).I2() as EnterLoginPasswordPresenter).F0()
            3 -> with(target as VkOrderRetryPurchaseSheetDialog) {
                // Reports USER_DENIED through the stored callback before dismissing c. If c is
                // null, only the report happens.
                val callback = b as W_2
                callback.a.c.N(callback.b, VkAppsErrors.Client.USER_DENIED, null)
                c?.dismiss()
            }
            // These static handlers receive the clicked view as given, which may be null.
            4 -> OverlimitsFragment.onBackClick(target as OverlimitsFragment, view)
            5 -> FilterFragment.onNavigationThreeClicked(target as FilterFragment, view)
            else -> BackToHourFragment.onCancelClicked(target as BackToHourFragment, view)
        }
    }
}
