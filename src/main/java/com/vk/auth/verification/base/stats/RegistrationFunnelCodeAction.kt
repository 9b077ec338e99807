package com.vk.auth.verification.base.stats

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * A zero-argument callable that sends one funnel event per call, chosen by variant. A variant of 0
 * tracks the SMS-code-detected event. Every other value, negative ones included, tracks the
 * no-available-factors alert.
 */
class RegistrationFunnelCodeAction(private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                RegistrationFunnelsTracker.trackEvent(
                    type = TypeRegistrationItem.EventType.SMS_CODE_DETECTED
                )
            }
            else -> {
                RegistrationFunnel.trackNoAvailableFactorsAlert()
            }
        }
    }
}
