/*
 * Handles a click according to the integer kind fixed at construction, casting the stored target
 * to the type that kind expects, so a kind paired with the wrong target throws ClassCastException
 * when clicked. Kind 0 invokes an ErrorViewImpl's dismissCallback, 1 acts on BrowserListeners, 2
 * and 3 drive auth screens, 4 a fast-login view and 5 an identity screen, and every other kind
 * goes to RewardAskFragment.onActionPlanClick.
 */
package ui.error

import android.content.Intent
import android.view.View
import app.ui.listeners.BrowserListeners
import com.vk.auth.fullscreenpassword.f_2
import com.vk.auth.init.welcome.ChooseAuthMethodFragment
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.auth.ui.fastlogin.z_2
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.browser.internal.ui.identity.fragments.i_2
import com.vk.superapp.browser.ui.VkBrowserView
import games.my.cloud.feature_game_open.reward.RewardAskFragment

class ViewClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Reaches dismissCallback through state.view rather than the target itself, so that
            // view must also be an ErrorViewImpl.
            0 -> ((target as ErrorViewImpl).state.view as ErrorViewImpl).dismissCallback()
            // Nothing happens while browserView is null.
            1 -> (target as BrowserListeners).browserView?.let { (it as VkBrowserView).R(null) }
            2 -> ((target as f_2).I2() as com.vk.auth.fullscreenpassword.a_2).a()
            3 -> with(target as ChooseAuthMethodFragment) {
                val presenter = I2() as com.vk.auth.init.welcome.a_2
                presenter.j0().q("", false)
                (presenter.e as AuthStatSender.a_2.a).a(AuthStatSender.Screen.CHOOSE_METHOD, AuthStatSender.Status.DEFAULT, AuthStatSender.Element.LOGIN_BUTTON)
            }
            4 -> with(target as VkFastLoginView) {
                val country = v.country
                val phone = v.phoneWithoutCode
                with(Q) {
                    RegistrationFunnel.z()
                    with((c as z_2).a) {
                        context.startActivity(VkClientAuthActivity.a_2.a(context, country, phone, null, false, 24))
                    }
                }
            }
            5 -> with(target as i_2) {
                val intent = Intent()

                // arg_identity_context is added only when v is non-null, while arg_identity_card
                // is always set from w before d receives the intent.
                v?.let {
                    intent.putExtra("arg_identity_context", it)
                }

                intent.putExtra("arg_identity_card", w)

                d.invoke(intent)
            }
            else -> RewardAskFragment.onActionPlanClick(target as RewardAskFragment, view)
        }
    }
}
