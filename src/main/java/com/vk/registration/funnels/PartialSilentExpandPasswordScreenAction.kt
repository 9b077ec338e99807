/*
 * Records PARTIAL_SILENT_EXPAND_PASSWORD as a screen through RegistrationFunnel.trackScreen,
 * posting a ScreenTask, unlike the trackScreenEvent and trackScreenOpen variants.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object PartialSilentExpandPasswordScreenAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(
            funnel = RegistrationFunnel,
            screen = EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD,
        )
    }
}
