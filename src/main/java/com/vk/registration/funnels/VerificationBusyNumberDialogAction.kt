/*
 * Reports VERIFICATION_BUSY_NUMBER as opened with NOWHERE_DIALOG as its event screen via
 * trackScreenOpen; VerificationBusyNumberAction records that screen with no parent.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object VerificationBusyNumberDialogAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackScreenOpen(
            screen = EventScreen.VERIFICATION_BUSY_NUMBER,
            eventScreen = EventScreen.NOWHERE_DIALOG,
            items = null,
        )
    }
}
