/*
 * Handles the user's actions on the registration screen. Legal links are logged and passed to
 * legalInfoRouter. The two buttons each record a registration-funnel event, then either leave the
 * flow or continue it.
 */
package app.auth.ui

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.d_2
import com.vk.auth.main.g
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger

class ConsciousRegistrationPresenter(
    val legalInfoRouter: g
) : BaseAuthPresenter<Any>(), ConsciousRegistrationView {

    /**
     * The screen is always reported to the stat sender as UNKNOWN.
     */
    override fun Y(): AuthStatSender.Screen = AuthStatSender.Screen.UNKNOWN

    override fun showLegalInfo(link: String) {
        VKCLogger.e("[VkConsciousRegistrationPresenter] show legal info url")
        legalInfoRouter.a(link)
    }

    override fun chooseAnotherAccount() {
        RegistrationFunnelsTracker.a(SchemeStatSak.TypeRegistrationItem.EventType.CHOOSE_ANOTHER_ACCOUNT_TAP)
        // The tap is recorded before the branch, so it is counted whether finish() or d_2.a_2.a
        // runs.
        if (m0().P) {
            j0().k().finish()
        } else {
            // only the first flag is passed, the other two take their defaults
            d_2.a_2.a(j0(), false, false, false, 6)
        }
    }

    override fun continueRegistration() {
        RegistrationFunnelsTracker.a(SchemeStatSak.TypeRegistrationItem.EventType.CONTINUE_TAP)
        o0().e()
    }
}
