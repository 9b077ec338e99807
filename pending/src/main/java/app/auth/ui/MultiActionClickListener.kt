/*
 * Handles a View click by the integer kind, like ActionClickListener. Kind 0 calls
 * continueRegistration, 1 calls d() on b and then clears focus on l if l is not null, and any
 * other kind forwards to RewardSuccessFragment.onPlayClicked.
 */
package app.auth.ui

import android.view.View
import com.vk.auth.captcha.impl.sound.i_2
import com.vk.auth.captcha.impl.sound.l_2
import games.my.cloud.feature_game_open.reward.RewardSuccessFragment

// kind selects which click handler runs for target
class MultiActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ConsciousRegistrationFragment).run {
                (this.I2() as ConsciousRegistrationView).continueRegistration()
            }
            1 -> (target as l_2).run {
                (this.b as i_2).d()
                l?.clearFocus()
            }
            else -> RewardSuccessFragment.onPlayClicked(target as RewardSuccessFragment, view)
        }
    }
}
