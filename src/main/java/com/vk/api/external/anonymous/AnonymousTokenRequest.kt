/*
 * Builds the form parameters for the anonymous token OAuth endpoint and posts them through
 * runWithBackoff, returning the token that AnonymousTokenCall extracts. Sent fields are client id,
 * client secret and lang when set, https, device id when known, and optionally an access token
 * taken from the previous error's extras.
 */
package com.vk.api.external.anonymous

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.runWithBackoff
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class AnonymousTokenRequest(
    private val useAccessToken: Boolean,
    private val manager: VKApiManager,
    private val lastError: ApiException?
) : ApiCommand<String>() {

    /**
     * Filled inside execute, so a second execute on the same instance overwrites entries in the
     * same map.
     */
    private val params = mutableMapOf<String, String>()

    override fun execute(manager: VKApiManager): String {
        val config = manager.config

        // App id, secret and lang come from the constructor's manager via this.manager, while
        // device id, version, base URL and executor come from the execute argument.
        params["client_id"] = this.manager.config.appId.toString()
        addParam("client_secret", this.manager.config.clientSecret)
        // The access token is added only if lastError exists and its extras carry one; otherwise
        // the request goes out without it.
        if (useAccessToken) {
            lastError
                ?.extras
                ?.getString("access_token")
                ?.let { token ->
                    params["access_token"] = token
                }
        }
        addParam("lang", this.manager.config.lang)
        params["https"] = "1"
        if (config.deviceId.value.isNotEmpty())
            params["device_id"] = config.deviceId.value

        // The query becomes a form-encoded body posted to the base URL plus
        // /oauth/get_anonym_token.
        val query = QueryStringGenerator.a(params, manager.config.version, null, manager.config.appId)
        val url =
            "${manager.okHttpExecutor().baseUrl()}/oauth$ANONYMOUS_TOKEN_METHOD"

        val body = query.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull())
        val call = HttpUrlPostCall(url, requestBody = body)

        return runWithBackoff(manager, call, AnonymousTokenCall(manager, call), false)
    }

    // Skips parameters without a value
    fun addParam(key: String, value: String?) {
        if (value != null) {
            params[key] = value
        }
    }

    companion object {
        private const val ANONYMOUS_TOKEN_METHOD = "/get_anonym_token"
    }
}
