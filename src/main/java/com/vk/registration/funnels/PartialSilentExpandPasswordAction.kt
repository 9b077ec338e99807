/*
 * Sends PARTIAL_SILENT_EXPAND_PASSWORD to trackScreenEvent with no parent or items;
 * RegistrationFunnel.trackPartialSilentExpandPassword runs it only when a flow exists.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object PartialSilentExpandPasswordAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenEvent(
            screen = EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD,
            eventScreen = null,
            items = null,
        )
    }
}
