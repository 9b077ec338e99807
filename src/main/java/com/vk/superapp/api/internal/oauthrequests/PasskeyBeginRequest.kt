/*
 * Starts a passkey sign-in by posting the session id, and an anonymous token when one is given, as
 * a form-encoded body to the passkey_begin endpoint of the given OAuth host. The URL is built once
 * when the command is constructed. execute sends the body through a call that retries on backend
 * errors, then returns the passkey data and the sid read from the response parameters.
 */
package com.vk.superapp.api.internal.oauthrequests

import auth.model.PasskeyBeginResult
import chain.HttpUrlChainCall
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.runWithBackoff
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.api.sdk.internal.ApiCommand
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PasskeyBeginRequest(
    oauthHost: String,
    val sid: String,
    val anonymousToken: String?
) : ApiCommand<PasskeyBeginResult>() {

    val passkeyBeginUrl = "${if (oauthHost.contains("://")) oauthHost else "https://$oauthHost"}/passkey_begin"

    override fun execute(manager: VKApiManager): PasskeyBeginResult {
        val query = QueryStringGenerator.a(buildMap {
            put("sid", sid)
            anonymousToken?.let { put("anonymous_token", it) }
        }, manager.config.version, null, 0)
        val call = HttpUrlPostCall(
            url = passkeyBeginUrl,
            timeoutMs = SuperappApiCore.getConfigSettings().httpRequestTimeoutMs,
            retryCountOnBackendError = SuperappApiCore.getConfigSettings().httpBackoffMaxRepeatCount,
            requestBody = query.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()),
        )
        val params = runWithBackoff(manager, call, HttpUrlChainCall(manager, call, ""), true).params
        // getValue throws when a key is absent, so a reply missing passkey_data or sid fails the
        // command. The sid returned to the caller comes from the reply, not from the constructor.
        val response = params.getValue("passkey_data")
        val sid = params.getValue("sid")
        return PasskeyBeginResult(response, sid)
    }
}
