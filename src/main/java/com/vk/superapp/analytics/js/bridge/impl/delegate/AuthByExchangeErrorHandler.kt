package com.vk.superapp.analytics.js.bridge.impl.delegate

import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.JsAuthByExchangeDelegate
import com.vk.superapp.core.errors.VkAppsErrors
import bridges.SuperappBridges

internal class AuthByExchangeErrorHandler(
    private val jsAuthByExchangeDelegate: JsAuthByExchangeDelegate
) : () -> Unit {
    /**
     * This is the failure path of the exchange, and every call sends the same access-denied error
     * tied to the delegate's requestId.
     */
    override fun invoke() {
        SuperappBridges.getAuthBridge()
        // The session handed to the next token request is taken back before the web app is told
        // about the failure.
        AccountBridge.setAccessToken(null)
        // Reports an access-denied client error back to the web app
        jsAuthByExchangeDelegate.bridge.sendError(
            JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN,
            VkAppsErrors.Client.ACCESS_DENIED.toJson().apply {
                jsAuthByExchangeDelegate.requestId?.let { put("request_id", it) }
            }
        )
    }
}
