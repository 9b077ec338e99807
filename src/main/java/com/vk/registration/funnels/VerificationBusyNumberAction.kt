/*
 * Records the VERIFICATION_BUSY_NUMBER screen through RegistrationFunnel.trackScreen, as a
 * ScreenTask with no items or parent screen.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object VerificationBusyNumberAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(
            funnel = RegistrationFunnel,
            screen = EventScreen.VERIFICATION_BUSY_NUMBER,
        )
    }
}
