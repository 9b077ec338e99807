/*
 * Records the consent screen through RegistrationFunnel.trackScreen with no field items, which
 * hands a ScreenTask to the main thread.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object ConsentScreenAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(
            funnel = RegistrationFunnel,
            screen = EventScreen.CONSENT_SCREEN,
            items = null,
        )
    }
}
