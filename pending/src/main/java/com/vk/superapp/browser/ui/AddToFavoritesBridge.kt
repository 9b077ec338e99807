/*
 * Binds the AddToFavorites bridge event to its failure reply, so that a client error raised while
 * handling it comes back to the page as an AddToFavoritesFailedError.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.base.js.bridge.JsResponse
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.browser.internal.bridges.BridgeMethodHandler
import com.vk.superapp.js.bridge.events.EventNames
import app.bridge.messages.AddToFavoritesFailedError

class AddToFavoritesBridge : BridgeMethodHandler {

    override fun eventName(): EventNames = EventNames.AddToFavorites

    /**
     * Every client error maps to the same error type, and the second argument is the fixed value 1
     * whatever the error is.
     */
    override fun createErrorResponse(error: Responses.ClientError): JsResponse =
        AddToFavoritesFailedError(error, 1)
}
