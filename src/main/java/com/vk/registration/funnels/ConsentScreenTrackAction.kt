/*
 * Reports the consent screen as opened straight through
 * RegistrationFunnelsTracker.trackScreenOpen, with no parent event screen and no items.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object ConsentScreenTrackAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenOpen(
            screen = EventScreen.CONSENT_SCREEN,
            eventScreen = null,
            items = null,
        )
    }
}
