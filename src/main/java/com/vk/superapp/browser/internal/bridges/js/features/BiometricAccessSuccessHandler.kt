/*
 * Reports a successful biometric check for SECURE_TOKEN_REQUEST_ACCESS through the delegate's JS
 * bridge with the standard success result; the authentication result itself is not read.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.biometric.BiometricPrompt
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class BiometricAccessSuccessHandler(private val delegate: JsVkPayDelegate) : Function1<BiometricPrompt.AuthenticationResult, Unit> {
    override fun invoke(it: BiometricPrompt.AuthenticationResult) {
        delegate.getJsBridge().sendInternalSuccess(
            JsApiMethodType.SECURE_TOKEN_REQUEST_ACCESS,
            BaseWebBridge.createSuccessResult()
        )
    }
}
