package com.vk.superapp.browser.internal.bridges

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.base.js.bridge.Responses.ClientError.ErrorData.Type
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONObject
import java.io.IOException

/**
 * The typed bridge messages' JSON and the client errors their Failed events carry. A client error
 * reaches the page as the same client error the page hears from every other method
 * ([VkAppsErrors.Client]), with the request id the page gave the event.
 */
object BridgeHelper {
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Responses.ClientError::class.java, JsonSerializer<Responses.ClientError> { error, _, _ ->
            JsonParser.parseString(toJson(error).toString())
        })
        .create()

    /** [error] as the page's client error: the background and access-denied reasons as INACTIVE_SCREEN and ACCESS_DENIED. */
    fun toJson(error: Responses.ClientError): JSONObject {
        val client = when (val type = error.data.type) {
            Type.REASON_ACTION_CANT_USE_IN_BACKGROUND -> VkAppsErrors.Client.INACTIVE_SCREEN
            Type.REASON_ACCESS_DENIED -> VkAppsErrors.Client.ACCESS_DENIED
            else -> VkAppsErrors.Client.valueOf(type.name)
        }
        return client.toJson(error.data.errorDescription).apply { error.requestId?.let { put("request_id", it) } }
    }

    private fun create(event: EventNames, bridge: JsVkBrowserBridge, type: Type, description: String? = null) =
        Responses.ClientError(Responses.ClientError.ErrorData(type, description), bridge.getRequestId(event))

    /** The page's call of [event] could not be read. */
    fun createClientError(event: EventNames, bridge: JsVkBrowserBridge) = create(event, bridge, Type.UNKNOWN_ERROR)

    fun createInvalidParamsError(event: EventNames, bridge: JsVkBrowserBridge) = create(event, bridge, Type.INVALID_PARAMS)

    /** A lost connection, or else the failure's message (an API error's own). */
    fun createErrorFromThrowable(event: EventNames, bridge: JsVkBrowserBridge, e: Throwable) = when (e) {
        is IOException -> create(event, bridge, Type.CONNECTION_LOST)
        is ApiException -> create(event, bridge, Type.UNKNOWN_ERROR, e.errorMsg)
        else -> create(event, bridge, Type.UNKNOWN_ERROR, e.message)
    }

    /** The user did not give [event] leave; [requestId] when given, else the page's. */
    fun callbackNoPermission(event: EventNames, bridge: JsVkBrowserBridge, requestId: String?) =
        Responses.ClientError(Responses.ClientError.ErrorData(Type.REASON_ACCESS_DENIED), requestId ?: bridge.getRequestId(event))
}
