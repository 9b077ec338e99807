/*
 * Models the error event returned to web code over the JS bridge when exchange-token auth fails;
 * Gson serializes Error as a fixed type string plus a nested data object.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.JsResponse
import com.vk.superapp.base.js.bridge.Responses

class AuthByExchangeToken {
    data class Error(
        @SerializedName("type") private val type: String = "VKWebAppAuthByExchangeTokenFailed",
        @SerializedName("data") private val data: Data
    ) : JsResponse {
        /**
         * Type says which detail field applies; the other fields default to null, and under Gson's
         * default settings null fields are left out of the JSON.
         */
        data class Data(
            @SerializedName("type") private val type: Type,
            @SerializedName("request_id") private val requestId: String? = null,
            @SerializedName("client_error") private val clientError: Responses.ClientError? = null,
            @SerializedName("api_error") private val apiError: BridgeError? = null
        ) : JsResponse.Payload {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,
                @SerializedName("api_error")
                API_ERROR
            }
        }
    }
}
