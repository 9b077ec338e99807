/*
 * Handles clicks for several unrelated screens in one listener, choosing the action from `kind`
 * and casting `target` to the type that action needs. Kind 0 flips password masking on a text
 * field. Kinds 1 to 3 forward the click to an object reached through a fragment or view. Kind 4
 * and every other kind pass the click to a fragment's static `onViewClicked`. A target of the
 * wrong type for its kind throws ClassCastException at the cast.
 */
package app.dispatch2

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.vk.auth.fullscreenpassword.method_selector.PasswordMethodSelectorFragment
import com.vk.auth.fullscreenpassword.method_selector.a_2
import com.vk.auth.loginconfirmation.b_2
import com.vk.auth.loginconfirmation.e_2
import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordView
import games.my.cloud.feature_game_open.reward.RewardFailFragment
import games.my.cloud.feature_tariff.picker.TariffPickerFragment

class ActionClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val toggle = target as PasswordToggle
                // With no password field attached, the click does nothing.
                val input = toggle.passwordField ?: return
                // The cursor end is read before the transformation method is swapped and written
                // back afterwards; `selectionEnd` is negative when there is no selection, so
                // restoring is skipped then.
                val selection = input.selectionEnd
                val transformer = toggle.passwordField?.transformationMethod
                // Each click flips the state: a masked field becomes plain text (null method), and
                // any other method, including none, becomes masked.
                if (transformer is PasswordTransformationMethod) {
                    toggle.passwordField!!.transformationMethod = null
                } else {
                    toggle.passwordField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selection >= 0) {
                    toggle.passwordField!!.setSelection(selection)
                }
                // `refresh` runs only after the new masking and cursor are in place.
                toggle.refresh()
            }
            1 -> {
                val fragment = target as PasswordMethodSelectorFragment
                (fragment.I2() as a_2).a()
            }
            2 -> {
                val fragment = target as e_2
                (fragment.I2() as b_2).q()
            }
            3 -> {
                val view = target as VkcMigrationPasswordView
                view.O.c.f()
            }
            4 -> {
                // `v!!` throws if the click arrives with a null view, here and in the default
                // branch.
                RewardFailFragment.onViewClicked(target as RewardFailFragment, v!!)
            }
            else -> {
                TariffPickerFragment.onViewClicked((target as TariffPickerFragment?)!!, v!!)
            }
        }
    }
}
