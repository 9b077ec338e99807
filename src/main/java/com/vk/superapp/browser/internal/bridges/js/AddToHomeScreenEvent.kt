/*
 * Supplies the event name and the error factory that BridgeMethodHandler needs, holding no state
 * of its own.
 */
package com.vk.superapp.browser.internal.bridges.js

import app.bridge.messages.AddToHomeScreenFailedError
import com.vk.superapp.base.js.bridge.JsResponse
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.browser.internal.bridges.BridgeMethodHandler
import com.vk.superapp.js.bridge.events.EventNames

/**
 * Bridge handler for AddToHomeScreen. It wraps client errors into AddToHomeScreenFailedError.
 */
internal class AddToHomeScreenEvent : BridgeMethodHandler {
    override fun eventName(): EventNames = EventNames.AddToHomeScreen

    /**
     * Builds a new failure response on every call, passing the client error straight to its
     * constructor.
     */
    override fun createError(error: Responses.ClientError): JsResponse = AddToHomeScreenFailedError(error)
}
