/*
 * Models the error event sent over the JS bridge when getting an access token fails; Gson
 * serializes Error as a fixed type string plus a nested data object.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName

import com.vk.superapp.base.js.bridge.AuthError
import com.vk.superapp.base.js.bridge.JsResponse
import com.vk.superapp.base.js.bridge.Responses

class GetAuthToken {

    data class Error(
            @SerializedName("type")
            private val type: String = "VKWebAppAccessTokenFailed",
            @SerializedName("data")
            private val data: Data
    ) : JsResponse {
        /**
         * Every field must be passed explicitly, even when it is null; type tells the receiver
         * whether authError or clientError holds the detail.
         */
        data class Data(
                @SerializedName("type")
                private val type: Type,
                @SerializedName("request_id")
                private val requestId: String?,
                @SerializedName("auth_error")
                private val authError: AuthError?,
                @SerializedName("client_error")
                private val clientError: Responses.ClientError?
        ) : JsResponse.Payload {
            enum class Type {
                /**
                 * Gson writes the SerializedName value, so AUTH_ERROR appears as auth_error in the
                 * JSON.
                 */
                @SerializedName("auth_error")
                AUTH_ERROR,

                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
