package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONObject

object BridgeErrors {
    /** The error the page hears when the user turned its [event] down, with [requestId] or else the request_id the page gave [event]. */
    fun create(event: EventNames, bridge: JsVkBrowserCoreBridge, requestId: String?): JSONObject =
        VkAppsErrors.Client.USER_DENIED.toJson(null).apply { (requestId ?: bridge.getRequestId(event))?.let { put("request_id", it) } }
}
