/*
 * After successful biometric authentication, sends a SECURE_TOKEN_GET success to the JS bridge
 * carrying the auth token read from the delegate.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.biometric.BiometricPrompt
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

internal class BiometricTokenSuccessHandler(private val delegate: JsVkPayDelegate) : Function1<BiometricPrompt.AuthenticationResult, Unit> {
    override fun invoke(it: BiometricPrompt.AuthenticationResult) {
        val jsevent = JSONObject().apply {
            // A missing token is written as JSON null, so the token key is present either way.
            put("token", delegate.readAuthToken() ?: JSONObject.NULL)
        }
        delegate.getJsBridge().sendInternalSuccess(
            JsApiMethodType.SECURE_TOKEN_GET,
            jsevent
        )
    }
}
