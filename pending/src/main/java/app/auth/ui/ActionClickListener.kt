/*
 * Handles a View click by picking one handler from the integer kind fixed at construction and
 * casting target to the type that kind expects. Kind 0 calls chooseAnotherAccount on I2() as a
 * ConsciousRegistrationView, 1 passes a URI to e, 2 empties the text of a, 3 invokes c, 4 forwards
 * to RewardSuccessFragment, and any other kind forwards to TariffPickerFragment. A target of the
 * wrong type throws ClassCastException.
 */
package app.auth.ui

import android.view.View
import com.vk.auth.captcha.impl.sound.i_2
import com.vk.auth.captcha.impl.sound.l_2
import com.vk.auth.ui.VkAuthExtendedEditText
import com.vk.auth.verification.base.controllers.a_2
import com.vk.core.extensions.A_2
import games.my.cloud.feature_game_open.reward.RewardSuccessFragment
import games.my.cloud.feature_tariff.picker.TariffPickerFragment

// kind selects which click handler runs for target
class ActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ConsciousRegistrationFragment).run {
                (this.I2() as ConsciousRegistrationView).chooseAnotherAccount()
            }
            1 -> (target as l_2).run {
                with(target.b as i_2) {
                    // The URI from A_2.d(f) is rebuilt with refresh=1 appended, and that new URI
                    // is what e receives.
                    val uri = A_2.d(f)
                        .buildUpon()
                        .appendQueryParameter("refresh", "1")
                        .build()
                    e(uri, true)
                }
            }
            2 -> (target as VkAuthExtendedEditText).run {
                a.setText("")
            }
            3 -> (target as a_2).run {
                c.invoke()
            }
            4 -> RewardSuccessFragment.onLibraryClicked(target as RewardSuccessFragment, view)
            else -> TariffPickerFragment.onBackClicked(target as TariffPickerFragment, view)
        }
    }
}
