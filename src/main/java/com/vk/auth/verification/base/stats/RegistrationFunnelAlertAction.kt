/*
 * A zero-argument callable that sends one funnel event per call, chosen by variant. A variant of 0
 * tracks the no-available-factors alert. Every other value, negative ones included, tracks the
 * verification-code-error alert event.
 */
package com.vk.auth.verification.base.stats

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

class RegistrationFunnelAlertAction(private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                RegistrationFunnel.trackNoAvailableFactorsAlert()
            }
            else -> {
                RegistrationFunnelsTracker.trackEvent(
                    type = TypeRegistrationItem.EventType.ALERT_VERIFICATION_CODE_ERROR
                )
            }
        }
    }
}
