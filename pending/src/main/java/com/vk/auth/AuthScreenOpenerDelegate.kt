package com.vk.auth

import com.vk.auth.main.AuthConfig
import com.vk.auth.main.SignUpRouter
import com.vk.registration.funnels.FunnelSession
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.core.utils.VKCLogger

class AuthScreenOpenerDelegate(val activity: DefaultAuthActivity, val config: AuthConfig) : CountdownTimer {
    companion object {
        /**
         * The tracker and recorded screens are cleared before START is tracked, so the landing
         * begins a fresh funnel. Clearing afterwards would drop START.
         */
        fun openLandingFromMultiAccount(router: SignUpRouter) {
            VKCLogger.logDebug("[AuthScreenOpenerDelegate] open landing from MultiAccount")
            RegistrationFunnelsTracker.reset()
            FunnelSession.screens.clear()
            RegistrationFunnel.trackScreen(EventScreen.START)
            router.openLanding(true, true, true)
        }
    }
}
