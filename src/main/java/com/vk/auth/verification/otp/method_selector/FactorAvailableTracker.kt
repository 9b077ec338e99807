/*
 * A no-argument callback that logs a FACTOR_AVAILABLE registration event through
 * RegistrationFunnelsTracker each time it is invoked, so it can be handed anywhere a plain () ->
 * Unit action is expected.
 */
package com.vk.auth.verification.otp.method_selector

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class FactorAvailableTracker(private val flowTracker: RegistrationFunnel.VerificationFlowTracker) : Function0<Unit> {
    override fun invoke() {
        RegistrationFunnelsTracker.trackEvent(
            type = SchemeStatSak.TypeRegistrationItem.EventType.FACTOR_AVAILABLE
        )
    }

}
