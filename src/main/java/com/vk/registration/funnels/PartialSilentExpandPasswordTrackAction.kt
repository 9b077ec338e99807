/*
 * Reports PARTIAL_SILENT_EXPAND_PASSWORD as opened via trackScreenOpen with null parent and items;
 * trackPartialSilentExpandPasswordOpen gates it on a current flow.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object PartialSilentExpandPasswordTrackAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenOpen(
            screen = EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD,
            eventScreen = null,
            items = null,
        )
    }
}
