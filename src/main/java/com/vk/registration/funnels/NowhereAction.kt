/*
 * Records the NOWHERE screen with the field list given at construction, passing that same list
 * reference to RegistrationFunnel.trackScreen, which wraps it in a ScreenTask for the main thread.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

internal class NowhereAction(
    private val items: ArrayList<RegistrationFieldItem>,
) : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(
            funnel = RegistrationFunnel,
            screen = EventScreen.NOWHERE,
            items = items
        )
    }
}
