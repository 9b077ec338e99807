/*
 * Routes clicks from many views through one View.OnClickListener, choosing the behaviour by the
 * integer kind given at construction. Each case casts target to the type it expects, so kind and
 * target must match, or the click throws ClassCastException. Cases 0 to 5 act on fields of the
 * target or its presenter. Case 4 reads presenter state, finds the hosting FragmentActivity, shows
 * a bottom sheet and then sets two presenter flags. Case 6 and the else branch hand the click and
 * the view to static handlers.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vk.auth.fullscreenpassword.method_selector.PasswordMethodSelectorFragment
import com.vk.auth.loginconfirmation.e_2
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.auth.ui.fastlogin.VkFastLoginContract.ToolbarMode
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.auth.ui.fastlogin.z_2
import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordView
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.core.utils.VKCLogger
import games.my.cloud.feature_game_open.reward.RewardFailFragment
import games.my.cloud.feature_tariff.picker.TariffPickerFragment

class ClickListenerAdapter(val kind: Int,
    val target: Any) : View.OnClickListener {

    // kind selects which screen's click handler runs for target
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = target as BrowserButtonHolder
                val listener = holder.listener
                // A null listener makes the click do nothing.
                if (listener != null) {
                    (listener as VkBrowserView).p()
                }
            }
            1 -> {
                val fragment = target as PasswordMethodSelectorFragment
                (fragment.I2() as com.vk.auth.fullscreenpassword.method_selector.a_2).a0()
            }
            2 -> {
                val fragment = target as e_2
                (fragment.I2() as com.vk.auth.loginconfirmation.b_2).c0()
            }
            3 -> {
                val holder = target as com.vk.auth.ui.consent.a_2.a_3
                val item = holder.O
                // The item is read once into a local, so the null check and the invoke see the
                // same value.
                if (item != null) {
                    holder.M.invoke(item)
                }
            }
            4 -> {
                val presenter = (target as VkFastLoginView).Q
                VKCLogger.e("[FastLoginPresenter] use alternative auth")
                val oauthService = presenter.n
                val externalServices = presenter.I
                val country = presenter.h
                val phone = presenter.i
                val validatePhoneSid = presenter.j
                val authMetaInfo = presenter.l
                val emailAvailable = presenter.A
                val email = presenter.B_3
                // removeLogo is true for every toolbar mode except VKC_LOGO.
                val removeLogo = presenter.E != ToolbarMode.VKC_LOGO
                val hideHeader = presenter.C
                val payload = presenter.H
                val validationView = presenter.c as z_2
                var context: Context = validationView.a.context
                // Unwrap the context until the hosting activity is reached
                while (context !is FragmentActivity && context is ContextWrapper) {
                    context = context.baseContext
                }
                // If the walk ends on a non-activity context, activity is null and the !! on the
                // next line throws NullPointerException.
                val activity: Activity? = if (context is FragmentActivity) context else null
                val fragmentManager = (activity!! as FragmentActivity).supportFragmentManager
                // The sheet is shown under the tag "alternativeSecondaryAuth", and enterPhoneOnly
                // and skipAuthCancel are always true here.
                VkFastLoginBottomSheetFragment.Builder().setSecondaryAuth(oauthService).serPreFillPhoneWithoutCode(country, phone)
                    .setLoginServices(externalServices).setEmailAvailable(emailAvailable, email).setEnterPhoneOnly(true)
                    .`setSkipAuthCancel$core_release`(true).`setValidatePhoneSid$core_release`(validatePhoneSid)
                    .`setAuthMetaInfo$core_release`(authMetaInfo).setHideHeader(hideHeader).removeVKCLogo(removeLogo).setPayload(payload)
                    .show(fragmentManager, "alternativeSecondaryAuth")
                // The flags are set only after show() returns, so they stay unchanged if building
                // or showing the sheet throws.
                presenter.D = true
                presenter.t = true
            }
            5 -> {
                val presenter = (target as VkcMigrationPasswordView).O
                RegistrationFunnel.w(null, null)
                presenter.c.e()
            }
            // Any kind other than 0 to 6 falls to the tariff picker handler.
            6 -> RewardFailFragment.onBackClick(target as RewardFailFragment, view)
            else -> TariffPickerFragment.onBuyHourClicked(target as TariffPickerFragment, view)
        }
    }

}
