/*
 * A no-argument callback that logs an SMS_CODE_DETECTED registration event through
 * RegistrationFunnelsTracker each time it is invoked, usable wherever a () -> Unit is expected.
 */
package com.vk.auth.verification.otp.method_selector

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class SmsCodeDetectedTracker(private val funnel: RegistrationFunnel) : Function0<Unit> {
    override fun invoke() {
        RegistrationFunnelsTracker.trackEvent(
            type = SchemeStatSak.TypeRegistrationItem.EventType.SMS_CODE_DETECTED
        )
    }

}
