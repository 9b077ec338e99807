/*
 * Forwards an auth result to the wrapped callback, first tracking a sub-app success event in the
 * registration funnel when the result succeeded.
 */
package com.vk.auth.ui.subapp

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.jalsavel.JalsaVelInfo
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory

internal class RegistrationFunnelCallback(
    private val callback: (Result<JalsaVelInfo>) -> Unit
) : (Result<JalsaVelInfo>) -> Unit {
    override fun invoke(model: Result<JalsaVelInfo>) {
        if (model.isSuccess) {
            RegistrationFunnel.trackEvent(TypeRegistrationItem.EventType.AUTH_SUBAPP_SUCCESS)
        }
        callback.invoke(model)
        // The shared stat parameters are reset only after the callback returns, so code inside it
        // still sees the app and sub-app ids; failures reset them too, but an exception from the
        // callback skips the reset.
        RegistrationStatParamsFactory.appId = 0
        RegistrationStatParamsFactory.subAppId = 0
        RegistrationStatParamsFactory.subAppInfo = null
    }
}
