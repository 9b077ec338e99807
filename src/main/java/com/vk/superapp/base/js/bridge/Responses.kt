package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Responses shared by the bridge's events.
 */
class Responses private constructor() {

    /**
     * The page's request could not be served on the client; ClientErrorSerializer writes it.
     */
    data class ClientError(
        @SerializedName("error_data")
        val data: ErrorData,
        @SerializedName("request_id")
        val requestId: String? = null,
        @SerializedName("error_type")
        val errorType: String = "client_error",
    ) {
        /**
         * Why the request failed, with an optional description.
         */
        data class ErrorData(
            @SerializedName("type")
            val type: Type,
            @SerializedName("error_description")
            val errorDescription: String? = null,
        ) {
            enum class Type {
                REASON_ACTION_CANT_USE_IN_BACKGROUND,
                REASON_ACCESS_DENIED,
                // The kinds BridgeHelper builds, each the page's client error of the same name.
                INVALID_PARAMS,
                UNKNOWN_ERROR,
                CONNECTION_LOST,
            }
        }
    }
}
