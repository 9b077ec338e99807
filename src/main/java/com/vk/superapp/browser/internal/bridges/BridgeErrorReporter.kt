package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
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

    @JvmStatic
    fun reportResult(bridge: JsVkBrowserBridge, method: JsApiMethodType, result: JSONObject) =
        bridge.sendResult(method, result)
}
