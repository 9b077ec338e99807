package com.vk.auth.verification.base.stats

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * A zero-argument callable that sends one funnel event per call, chosen by variant. A variant of 0
 * tracks the SMS-already-sent alert. Every other value, negative ones included, tracks the
 * input-code interaction event for the registration funnel.
 */
class RegistrationFunnelSmsAction(private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                RegistrationFunnelsTracker.trackEvent(
                    type = TypeRegistrationItem.EventType.ALERT_SMS_ALREADY_SEND
                )
            }
            else -> {
                RegistrationFunnelsTracker.trackEvent(
                    type = TypeRegistrationItem.EventType.INPUT_CODE_INTERACTION
                )
            }
        }
    }
}
