/*
 * Clears the fields in fieldsStore.screenFields for the given earlier screen, doing nothing when
 * that screen is null or has no entry, then records RESTORE_ACCOUNT with the supplied items via
 * RegistrationFunnel.trackScreen.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

internal class RestoreAccountAction(private val screen: EventScreen?, private val items: ArrayList<RegistrationFieldItem>?) : () -> Unit {
    override fun invoke() {
        screen?.let { RegistrationFunnelsTracker.fieldsStore.screenFields[it]?.clear() }
        RegistrationFunnel.trackScreen(
            funnel = RegistrationFunnel,
            screen = EventScreen.RESTORE_ACCOUNT,
            items = items,
        )
    }
}
