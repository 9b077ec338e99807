/*
 * Sends REGISTRATION_EMAIL_PASSWORD to trackScreenEvent with no parent or items;
 * RegistrationFunnel.trackRegistrationEmailPassword runs it only while a flow is current.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object RegistrationEmailPasswordAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenEvent(
            screen = EventScreen.REGISTRATION_EMAIL_PASSWORD,
            eventScreen = null,
            items = null,
        )
    }
}
