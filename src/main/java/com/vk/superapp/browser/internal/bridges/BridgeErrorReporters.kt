package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

/** The bridge's answers to the page, as the page's handlers call them on a given bridge. */
object BridgeErrorReporters {
    object BridgeErrorReporter {
        /** Answers [method] with the failure [error]. */
        fun report(bridge: JsVkBrowserCoreBridge, method: JsApiMethodType, error: VkAppsErrors.Client) =
            bridge.report(method, error)

        /** Answers [method] with [result]. */
        fun reportResult(bridge: JsVkBrowserCoreBridge, method: JsApiMethodType, result: JSONObject) =
            bridge.sendResult(method, result)
    }
}
