package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.QueryStringGenerator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The form [request] posts, made each time the call is sent: the mini app's id, scopes, page and
 * API version from its access provider (skip_consent when the user is not to be asked), the app's
 * client_id, and the token the app's token is made from: the provider's session, else the request's
 * token, else [sid], the signed-in user's.
 */
internal class WebAuthApiCommand(
    private val request: WebAuthUrlRequest,
    private val manager: VKApiManager,
    private val sid: String,
) : () -> RequestBody {

    override fun invoke(): RequestBody {
        val provider = request.accessProvider
        val params = LinkedHashMap<String, String>()
        if (provider != null) {
            params["app_id"] = provider.appId.toString()
            params["scope"] = provider.scope
            params["url"] = provider.requestUrl
            if (provider.skipConsent) params["skip_consent"] = "1"
        }
        val token = provider?.oldToken.orEmpty().ifEmpty { request.accessToken.orEmpty() }.ifEmpty { sid }
        if (token.isNotEmpty()) params["access_token"] = token
        val query = QueryStringGenerator.a(params, provider?.version ?: manager.config.version, null, manager.config.appId)
        return query.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull())
    }
}
