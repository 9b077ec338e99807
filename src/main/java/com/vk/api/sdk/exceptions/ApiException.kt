package com.vk.api.sdk.exceptions

import android.os.Bundle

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

    companion object {
        const val TOO_MANY_REQUESTS = 6
        const val INTERNAL_SERVER_ERROR = 10
    }
}
