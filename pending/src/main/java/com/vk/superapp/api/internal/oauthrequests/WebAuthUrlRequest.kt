package com.vk.superapp.api.internal.oauthrequests

import access.AccessProvider
import android.net.Uri
import chain.HttpUrlChainCall
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.runWithBackoff
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore
import app.graph.AbstractGraphNode
import oauth.OAuthResponse
import bridges.SuperappBridges as SuperappBridgeHelper

class WebAuthUrlRequest(
    val url: String,
    val accessProvider: AccessProvider?,
    val accessToken: String?
) : AbstractGraphNode<OAuthResponse>(22) {

    /**
     * Falls back to an empty string when the parsed URL has no path.
     */
    val path = Uri.parse(url).path ?: ""
    override fun execute(manager: VKApiManager): OAuthResponse {
        // Read at execute time, so the body uses whatever access token is current when the request
        // actually runs.
        val currentSid = SuperappBridgeHelper.getFirstAccessToken(manager.c().d.value)
        val call = HttpUrlPostCall(
            url = url,
            httpRequestTimeoutMs = 0L,
            httpBackoffMaxRepeatCount = SuperappApiCore.getConfigSettings().httpBackoffMaxRepeatCount,
            body = WebAuthApiCommand(this, manager, currentSid),
            emptyList(),
        )
        return runWithBackoff(manager, call, HttpUrlChainCall(manager, call, accessToken), true)
    }
}
