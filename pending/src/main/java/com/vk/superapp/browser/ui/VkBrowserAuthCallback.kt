/*
 * Bridges auth results back to a browser view. Only the OAuth result acts; the other callbacks
 * either do nothing or defer to the listener's default behaviour through super. A successful OAuth
 * result reports OAUTH_ACTIVATE as succeeded with {"result": true} on the JS bridge of the view's
 * browser state. Any other result removes the pending OAUTH_ACTIVATE entry instead.
 */
package com.vk.superapp.browser.ui

import authdata.AuthAccount
import autherror.AuthError
import com.vk.auth.main.AuthResultListener
import com.vk.auth.main.SignUpData
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.cache.BrowserState
import org.json.JSONObject

class VkBrowserAuthCallback(private val view: VkBrowserView) : AuthResultListener {

    override fun onRestart() {
    }

    override fun onCancel() {
    }

    override fun onBack() {
    }

    override fun onRetry() {
    }

    override fun onAccountSelected(authResult: AuthAccount) {
    }

    override fun onSignUp(timestamp: Long, signUpData: SignUpData) {
        super.onSignUp(timestamp, signUpData)
    }

    override fun onValidationResult(sidBase: SidBase) {
        super.onValidationResult(sidBase)
    }

    override fun onSkip() {
    }

    @zd.a_2
    override fun onAuthError(authError: AuthError?) {
    }

    override fun onDismiss() {
    }

    override fun onToken(token: String) {
        super.onToken(token)
    }

    override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
        super.onPhoneValidationError(reason)
    }

    override fun onOAuthResult(oAuthResult: OAuthResult) {
        // Both branches cast the view's state to BrowserState, so a state of another type throws
        // ClassCastException instead of answering the page.
        if (oAuthResult is OAuthResult.Success) {
            (view.browserState.state as BrowserState).data.jsApi.bridge.reportMethodSuccess(
                JsApiMethodType.OAUTH_ACTIVATE,
                JSONObject().put("result", true)
            )
        } else {
            (view.browserState.state as BrowserState).data.jsApi.bridge.removeBridge(JsApiMethodType.OAUTH_ACTIVATE)
        }
    }
}
