/*
 * Listens for phone-validation outcomes and reports them to the web side as a VALIDATE_PHONE
 * result. Only the validation-error and validation-result callbacks send a report. Each of them
 * first unregisters this listener from AuthCallbackRegistry and then sends a JSON object
 * containing phone_validated. The sign-up, OAuth and token callbacks only pass their argument to
 * AuthResultListenerChecks, and every other callback does nothing.
 */
package com.vk.superapp.browser.internal.bridges.js

import account.AuthAccount
import autherror.AuthError
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthResultListener
import com.vk.auth.main.AuthResultListener.AuthResultListenerChecks
import com.vk.auth.main.SignUpData
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.core.extensions.hasText
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporters.BridgeErrorReporter
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

/**
 * Callback for phone validation results
 */
class PhoneValidationCallback(val coreBridge: JsVkBrowserCoreBridge) : AuthResultListener {
    override fun onSkip() {
        // Don't handle skip
    }

    /**
     * Every error reason produces the same answer, {"phone_validated":false}, and the reason
     * itself is not passed on.
     */
    override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
        // The listener is removed from the registry before its single answer is sent.
        AuthCallbackRegistry.unregister(this)
        BridgeErrorReporter.reportResult(
            coreBridge,
            JsApiMethodType.VALIDATE_PHONE,
            JSONObject().put("phone_validated", false)
        )
    }

    @annotations.ExperimentalApi
    override fun onAuthError(authError: AuthError) {
        // Don't handle auth errors
    }

    override fun onAccountSelected(authResult: AuthAccount) {
        // Don't handle account selection
    }

    /**
     * Sign-up is not reported to the bridge; the sign-up data is only passed to the shared check.
     */
    override fun onSignUp(authSids: Long, signUpData: SignUpData) {
        AuthResultListenerChecks.checkSignUpData(signUpData)
    }

    override fun onRestart() {
        // Don't handle restart
    }

    override fun onOAuthResult(oAuthResult: OAuthResult) {
        AuthResultListenerChecks.checkOAuthResult(oAuthResult)
    }

    override fun onDismiss() {
        // Don't handle dismiss
    }

    override fun onRetry() {
        // Don't handle retry
    }

    override fun onCancel() {
        // Don't handle cancel
    }

    override fun onBack() {
        // Don't handle back
    }

    override fun onToken(token: String) {
        AuthResultListenerChecks.checkToken(token)
    }

    /**
     * Reports success and unregisters the listener first, in the same order as the error path.
     */
    override fun onValidationResult(result: SidBase) {
        AuthCallbackRegistry.unregister(this)

        val json = JSONObject().put("phone_validated", true)
        val phone = result.value
        // The phone key is added only when result.value has text. An empty value gives just
        // {"phone_validated":true}, while a non-empty value gives both keys.
        if (phone.hasText) {
            json.put("phone", phone)
        }

        BridgeErrorReporter.reportResult(coreBridge, JsApiMethodType.VALIDATE_PHONE, json)
    }
}
