/*
 * Pairs the AllowMessagesFromGroup event name with AllowMessagesFailedError as its
 * BridgeMethodHandler error factory.
 */
package com.vk.superapp.browser.internal.bridges.js

import app.bridge.messages.AllowMessagesFailedError
import com.vk.superapp.base.js.bridge.JsResponse
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.browser.internal.bridges.BridgeMethodHandler
import com.vk.superapp.js.bridge.events.EventNames

internal class AllowMessagesFromGroupEvent : BridgeMethodHandler {
    /**
     * Matches the event name that AllowMessagesFromGroupCall sends its failures under, so both
     * paths report under one name.
     */
    override fun eventName(): EventNames = EventNames.AllowMessagesFromGroup

    /**
     * The same error type is built directly by
     * AllowMessagesFromGroupCall when parsing fails.
     */
    override fun createError(error: Responses.ClientError): JsResponse = AllowMessagesFailedError(error)
}
