package com.vk.superapp.core.errors

import com.vk.api.sdk.exceptions.ApiException
import org.json.JSONObject
import java.io.IOException

/**
 * The error data a mini app's page receives in a method's Failed event: a client error (one of
 * [Client]) or an API error the social API answered, as { error_type, error_data }.
 */
object VkAppsErrors {

    enum class Client(val code: Int, val reason: String) {
        UNKNOWN_ERROR(1, "Unknown error"),
        MISSING_PARAMS(2, "Missing required params"),
        CONNECTION_LOST(3, "Connection lost"),
        USER_DENIED(4, "User denied"),
        INVALID_PARAMS(5, "Invalid params"),
        UNSUPPORTED_PLATFORM(6, "Unsupported platform"),
        NO_PERMISSIONS(7, "No device permissions"),
        INACTIVE_SCREEN(8, "Inactive screen"),
        ACCESS_DENIED(9, "Access denied"),
        REQUESTS_LIMIT_REACHED(10, "Requests limit reached"),
        UNINITIALIZED_APP(12, "Uninitialized App"),
        CUSTOM_ERROR(13, "Custom error");

        /** { error_type: client_error, error_data: { error_code, error_reason[, error_description] } } */
        fun toJson(description: String? = null): JSONObject {
            val data = JSONObject().put("error_code", code).put("error_reason", reason)
            if (!description.isNullOrEmpty()) data.put("error_description", description)
            return JSONObject().put("error_type", "client_error").put("error_data", data)
        }

        fun toJSON(message: String? = null): JSONObject = toJson(message)
    }

    /** An API error keeps the API's code and message; a lost connection and anything else are client errors. */
    @JvmStatic
    fun create(e: Throwable): JSONObject = when (e) {
        is ApiException -> JSONObject()
            .put("error_type", "api_error")
            .put("error_data", JSONObject().put("error_code", e.code).put("error_msg", e.errorMsg))
        is IOException -> Client.CONNECTION_LOST.toJson()
        else -> Client.UNKNOWN_ERROR.toJson(e.message)
    }

    @JvmStatic
    fun fromThrowable(e: Throwable, requestId: String?, description: String?): JSONObject {
        val error = create(e)
        if (!description.isNullOrEmpty()) error.getJSONObject("error_data").put("error_description", description)
        if (!requestId.isNullOrEmpty()) error.put("request_id", requestId)
        return error
    }

    /** A client error of the given [type] name with the reason and description the caller has. */
    @JvmStatic
    fun createError(type: String, reason: String?, description: String?): JSONObject {
        val data = JSONObject().put("error", type)
        if (!reason.isNullOrEmpty()) data.put("error_reason", reason)
        if (!description.isNullOrEmpty()) data.put("error_description", description)
        return JSONObject().put("error_type", "client_error").put("error_data", data)
    }
}
