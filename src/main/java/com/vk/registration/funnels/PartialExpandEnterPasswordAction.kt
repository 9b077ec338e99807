/*
 * Sends PARTIAL_EXPAND_ENTER_PASSWORD straight to RegistrationFunnelsTracker.trackScreenEvent,
 * with neither a parent event screen nor field items attached.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object PartialExpandEnterPasswordAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenEvent(
            screen = EventScreen.PARTIAL_EXPAND_ENTER_PASSWORD,
            eventScreen = null,
            items = null,
        )
    }
}
