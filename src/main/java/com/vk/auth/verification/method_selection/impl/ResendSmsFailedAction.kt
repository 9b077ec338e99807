/*
 * Each invocation records the failed SMS code resend event in the registration funnel tracker, as
 * a no-argument function.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class ResendSmsFailedAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.RESEND_SMS_CODE_FAILED)
    }
}
