/*
 * Each invocation records the available-factors event in the registration funnel tracker, as a
 * no-argument function object.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class AvailableFactorsAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.AVAILABLE_FACTORS)
    }
}
