/*
 * Each invocation records the call-reset choice event in the registration funnel tracker, as a
 * no-argument function.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class ChooseCallResetAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.CHOOSE_CALL_RESET)
    }
}
