package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

/**
 * Sends a method's reply to the page through its bridge: the result, or a client error.
 */
object BridgeErrorReporter {

    @JvmStatic
    fun report(bridge: JsVkBrowserBridge, method: JsApiMethodType, error: VkAppsErrors.Client) =
        bridge.sendError(method, error, null)

    @JvmStatic
    fun reportError(bridge: JsVkBrowserBridge, method: JsApiMethodType, error: VkAppsErrors.Client) =
        report(bridge, method, error)

    /** The reply calls with their defaults, as Java callers pass them (the mask names the arguments left out). */
    object DefaultImpls {
        @JvmStatic
        fun sendSuccess(bridge: JsVkBrowserCoreBridge, method: JsApiMethodType, result: JSONObject, requestId: String?, extra: Any?, mask: Int) =
            bridge.sendSuccess(method, requestId, result)

        @JvmStatic
        fun sendError(bridge: JsVkBrowserCoreBridge, method: JsApiMethodType, error: VkAppsErrors.Client, description: String?, requestId: String?, extra: Any?, data: Any?, mask: Int) =
            bridge.sendError(method, error, description)
    }

    @JvmStatic
    fun reportResult(bridge: JsVkBrowserBridge, method: JsApiMethodType, result: JSONObject) =
        bridge.sendResult(method, result)
}
