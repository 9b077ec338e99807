/*
 * Reports PARTIAL_EXPAND_ENTER_PASSWORD as opened via trackScreenOpen;
 * RegistrationFunnel.trackPartialExpandEnterPasswordOpen runs it only when a flow is current.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object PartialExpandEnterPasswordTrackAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenOpen(
            screen = EventScreen.PARTIAL_EXPAND_ENTER_PASSWORD,
            eventScreen = null,
            items = null,
        )
    }
}
