/*
 * Records the VERIFICATION_ENTER_NUMBER screen via RegistrationFunnel.trackScreen, all other
 * arguments left at their defaults.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object VerificationEnterNumberAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(RegistrationFunnel, EventScreen.VERIFICATION_ENTER_NUMBER)
    }
}
