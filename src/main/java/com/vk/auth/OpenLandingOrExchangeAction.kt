/*
 * Picks the first sign-up screen from a possibly null list of saved users. A null or empty list
 * resets funnel tracking and opens the landing; otherwise the list size is reported and the
 * saved-accounts screen opens. Afterwards the landing is marked skipped when the options are
 * enabled, and a web registration is tracked when a name is present.
 */
package com.vk.auth

import app.auth.factors.SignUpFieldsData
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpRouter
import com.vk.registration.funnels.FunnelSession
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger

class OpenLandingOrExchangeAction(
    private val options: SignUpFieldsData,
    private val router: SignUpRouter,
    private val statSender: AuthStatSender,
) : (List<*>?) -> Unit {

    override fun invoke(users: List<*>?) {
        if (users.isNullOrEmpty()) {
            VKCLogger.logDebug("[AuthScreenOpenerDelegate] open landing")
            // Tracker state and screen history are cleared before START is tracked, so the new
            // funnel begins empty.
            RegistrationFunnelsTracker.reset()
            FunnelSession.screens.clear()
            RegistrationFunnel.trackScreen(RegistrationFunnel, SchemeStatSak.EventScreen.START)
            router.openLanding(true)
        } else {
            VKCLogger.logDebug("[AuthScreenOpenerDelegate] open exchange users")
            RegistrationFunnel.trackProceedAs(users.size)
            router.openExchangeUsers()
        }

        if (options.enabled) {
            router.skipLanding(true)
        }

        options.name?.let(RegistrationFunnel::trackWebRegistration)
    }
}
