/*
 * A no-argument callback that reports a call-in entry error to RegistrationFunnel, passing along
 * the code string it holds.
 */
package com.vk.auth.verification.otp.method_selector

import com.vk.registration.funnels.RegistrationFunnel

internal class FunnelEventAction(private val smsCode: String) : Function0<Unit> {
    override fun invoke() {
        RegistrationFunnel.trackCallinEntryError(smsCode)
    }
}
