/*
 * A no-argument callback that reports a screen-loading failure for the funnel it holds, through a
 * static RegistrationFunnel call.
 */
package com.vk.auth.verification.otp.method_selector

import com.vk.registration.funnels.RegistrationFunnel

class FunnelHandlerFunction(private val funnel: RegistrationFunnel) : Function0<Unit> {
    override fun invoke() {
        RegistrationFunnel.trackScreenLoadingFailed(funnel)
    }

}
