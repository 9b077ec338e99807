/*
 * Serves as the abstract base for form-encoded POST commands that return an AuthAccount. execute
 * fills queryParams with credential and default parameters, builds an HttpUrlPostCall and runs it
 * with backoff and an availability check. It then passes the OAuthResponse to the subclass's
 * parseResponse. Subclasses add their own values through putParam and may supply a suffix, and
 * token errors lead to a token fetch and another attempt.
 */
package com.vk.superapp.api.internal

import account.AuthAccount
import check.PreRequestAvailabilityCheck
import com.vk.api.external.anonymous.AnonymousTokenRefresher
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.runWithBackoff
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.api.models.OAuthResponse
import errors.ApiErrors
import com.vk.api.sdk.exceptions.ApiException
import exceptions.ResponseParseException
import com.vk.api.sdk.internal.ApiCommand
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @param url method url
 * @param clientId Application ID
 * @param useAnonymousToken whether to use anonymous token or client_credentials flow
 */
abstract class BaseSuperappApiMethod(
    val url: String,
    val clientId: Int,
    val useAnonymousToken: Boolean,
) : ApiCommand<AuthAccount>() {

    /**
     * Keeps insertion order, and putting an existing key replaces its value in place instead of
     * adding a second entry.
     */
    val queryParams = LinkedHashMap<String, String>()

    open fun getSuffix(): String? = null

    @Throws(ResponseParseException::class, ApiException::class)
    abstract fun parseResponse(response: OAuthResponse): AuthAccount

    fun addDefaultParams(config: VKApiConfig) {
        if (useAnonymousToken) {
            val token = config.anonymousTokenStorage.value
            val tokenString = token?.getToken()
            // When the token is missing or its string is empty, the request falls back to
            // client_id and the configured client secret.
            if (token == null || tokenString.isNullOrEmpty()) {
                putParam("client_id", clientId.toString())
                putParam("client_secret", SuperappApiCore.getApiConfig().clientSecret)
            } else {
                putParam("anonymous_token", tokenString)
            }
        } else {
            putParam("client_id", clientId.toString())
        }
        putParam("https", "1")
        putParam("v", config.version)
        putParam("lang", config.lang)
        val deviceId = config.deviceId
        // device_id is sent only when the stored id is non-empty.
        if (deviceId.value.isNotEmpty()) {
            putParam("device_id", deviceId.value)
        }
        RegistrationStatParamsFactory.create().forEach { putParam(it.first, it.second) }
    }

    final override fun execute(manager: VKApiManager): AuthAccount {
        val config = manager.config
        val anonymousTokenRefresher = AnonymousTokenRefresher(manager)

        // up to three attempts, refreshing the anonymous token after token errors
        var retries = 0
        // Each pass refreshes an empty token and re-adds the default params, so a newly fetched
        // token replaces the old anonymous_token value before the call is rebuilt.
        do {
            try {
                anonymousTokenRefresher.refreshIfTokenEmpty()
                addDefaultParams(config)
                val call = buildCall(config)
                val response = runWithBackoff(
                    manager,
                    call,
                    PreRequestAvailabilityCheck(manager, manager.okHttpExecutor(), call),
                    true
                )
                return parseResponse(response)
            } catch (ex: ApiErrors.TokenInvalidException) {
                // An invalid token is fetched again without the access token and an expired one
                // with it, while any other exception propagates at once.
                anonymousTokenRefresher.fetchToken(useAccessToken = false)
            } catch (ex: ApiErrors.TokenExpiredException) {
                anonymousTokenRefresher.fetchToken(useAccessToken = true)
            }
        } while (++retries < 3)
        throw ApiErrors.RetryLimitException(null, null)
    }

    /**
     * The timeout and backoff repeat count are read from SuperappApiCore settings each time a call
     * is built.
     */
    internal fun buildCall(config: VKApiConfig): HttpUrlPostCall {
        val queryString = QueryStringGenerator.a(
            queryParams,
            config.version,
            getSuffix(),
            config.appId,
        )
        return HttpUrlPostCall(
            url,
            SuperappApiCore.getConfigSettings().httpRequestTimeoutMs,
            SuperappApiCore.getConfigSettings().httpBackoffMaxRepeatCount,
            queryString.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        )
    }

    /**
     * Null values are skipped, which leaves any earlier value for that key unchanged.
     */
    fun putParam(key: String, value: String?) {
        if (value != null) {
            queryParams[key] = value
        }
    }

}
