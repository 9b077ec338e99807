package com.vk.api.sdk.exceptions

import android.os.Bundle
import com.vk.api.sdk.internal.ApiErrorParser
import org.json.JSONObject

/**
 * An error the social API answered for [method]: its numeric [code], its message and the extra
 * fields of the error object (for example "validation_url").
 */
open class ApiException(
    val code: Int,
    val method: String,
    val errorMsg: String,
    val extras: Bundle? = null,
) : Exception("$method: $errorMsg ($code)") {

    /** Whether [errorMsg] is a text for the user (the app's own words, e.g. for a failed connection). */
    var hasLocalizedMessage: Boolean = false
        private set

    constructor(code: Int, method: String, hasLocalizedMessage: Boolean, errorMsg: String) : this(code, method, errorMsg) {
        this.hasLocalizedMessage = hasLocalizedMessage
    }

    /** The error_subcode the API sent beside the code, 0 when there is none. */
    val subcode: Int
        get() = extras?.getString("error_subcode")?.toIntOrNull() ?: 0

    /** How the error object asks the sign-in screens to show it ("view_type"), null when it does not say. */
    val viewType: ApiErrorViewType?
        get() = extras?.getString("view_type")?.let { type -> ApiErrorViewType.entries.firstOrNull { it.name.equals(type, true) } }

    /** The error object's "error_data", null when there is none. */
    val data: String?
        get() = extras?.getString("error_data")

    /** The text meant for the user: [errorMsg] when it is one, else the error object's "error_text". */
    val userVisibleMessage: String?
        get() = if (hasLocalizedMessage) errorMsg else extras?.getString("error_text")

    /** [code], as the bridge commands read it. */
    val errorCode: Int
        get() = code

    companion object {
        /** The error [json] (an object with error_code and error_msg) stands for; [extras] join its fields. */
        @JvmStatic
        fun create(json: JSONObject, method: String?, extras: Bundle?): ApiException =
            ApiErrorParser.parse(json, method.orEmpty()).also { error -> extras?.let { error.extras?.putAll(it) } }

        const val TOO_MANY_REQUESTS = 6
        const val INTERNAL_SERVER_ERROR = 10
    }
}
