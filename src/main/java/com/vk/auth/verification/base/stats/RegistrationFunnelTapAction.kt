package com.vk.auth.verification.base.stats

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * A zero-argument callable that sends one funnel event per call, chosen by variant. A variant of 0
 * tracks the continue-verification tap. Every other value, negative ones included, tracks the
 * user-is-too-young error event for the registration funnel.
 */
class RegistrationFunnelTapAction(private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                RegistrationFunnelsTracker.trackEvent(
                    type = TypeRegistrationItem.EventType.CONTINUE_VERIFICATION_TAP
                )
            }
            else -> {
                RegistrationFunnelsTracker.trackEvent(
                    type = TypeRegistrationItem.EventType.ERROR_USER_IS_TOO_YOUNG
                )
            }
        }
    }
}
