/*
 * Records the have-account-support screen via RegistrationFunnel.trackScreen, with items, parent
 * screen and dialog flag left default.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object HaveAccountSupportAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(RegistrationFunnel, EventScreen.HAVE_ACCOUNT_SUPPORT)
    }
}
