package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object FastJalsaVelSuccessAction : () -> Unit {
    override fun invoke() {
        // Goes through trackJalsaVelScreen, not trackScreen, and passes no parent event screen.
        RegistrationFunnelsTracker.trackJalsaVelScreen(
            screen = EventScreen.FAST_SILENT_AUTH_SUCCESS,
            eventScreen = null
        )
    }
}
