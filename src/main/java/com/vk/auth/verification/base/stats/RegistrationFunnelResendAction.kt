package com.vk.auth.verification.base.stats

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * A zero-argument callable that sends one funnel event per call, chosen by variant. A variant of 0
 * tracks the resend-code-failed event. Every other value, negative ones included, tracks the
 * continue-verification tap.
 */
class RegistrationFunnelResendAction(private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.RESEND_SMS_CODE_FAILED)
            }
            else -> {
                RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.CONTINUE_VERIFICATION_TAP)
            }
        }
    }
}
