/*
 * Records the contacting-support screen via RegistrationFunnel.trackScreen with null items, so it
 * reaches the tracker as a ScreenTask.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object ContactingSupportAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(
            funnel = RegistrationFunnel,
            screen = EventScreen.CONTACTING_SUPPORT,
            items = null,
        )
    }
}
