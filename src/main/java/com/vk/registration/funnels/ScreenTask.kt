package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

/** Reports [screen]: a dialog is shown over the current screen, any other screen replaces it. */
internal class ScreenTask(
    private val eventScreen: EventScreen?,
    private val screen: EventScreen,
    private val items: ArrayList<RegistrationFieldItem>?,
    private val isDialog: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (isDialog) {
            RegistrationFunnelsTracker.trackScreenEvent(screen, eventScreen, items)
        } else {
            RegistrationFunnelsTracker.trackScreenOpen(screen, eventScreen, items)
        }
    }
}
