package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.base.js.bridge.JsResponse
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.js.bridge.events.EventNames

/**
 * One bridge method's replies: the event it answers and the Failed message a client error becomes.
 */
interface BridgeMethodHandler {
    fun eventName(): EventNames

    fun createError(error: Responses.ClientError): JsResponse
}
