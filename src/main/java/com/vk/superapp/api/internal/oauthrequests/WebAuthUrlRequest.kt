/*
 * Posts to a URL supplied by the caller, retrying on backend errors, and returns the parsed OAuth
 * response. The body comes from a WebAuthApiCommand built from this command, the manager and the
 * first access token of the manager's current credentials. The call runs through the same backoff
 * helper as the passkey request, with the optional access token passed to the chain call.
 */
package com.vk.superapp.api.internal.oauthrequests

import auth.AccessProvider
import android.net.Uri
import chain.HttpUrlChainCall
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.runWithBackoff
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.core.api.models.OAuthResponse
import bridges.SuperappBridges

class WebAuthUrlRequest(
    val url: String,
    val accessProvider: AccessProvider?,
    val accessToken: String?
) : ApiCommand<OAuthResponse>() {

    /**
     * Empty when the URL has no path.
     */
    val path = Uri.parse(url).path ?: ""
    override fun execute(manager: VKApiManager): OAuthResponse {
        val currentSid = SuperappBridges.getFirstAccessToken(manager.okHttpExecutor().apiCredentials.value)
        val call = HttpUrlPostCall(
            url = url,
            timeoutMs = 0L,
            retryCountOnBackendError = SuperappApiCore.getConfigSettings().httpBackoffMaxRepeatCount,
            requestBodyProvider = WebAuthApiCommand(this, manager, currentSid),
            emptyList(),
        )
        return runWithBackoff(manager, call, HttpUrlChainCall(manager, call, accessToken), true)
    }
}
