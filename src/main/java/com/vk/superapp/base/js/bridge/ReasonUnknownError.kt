/*
 * Gson error payload for an unknown error, defaulting to code 1 and its reason text.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName

data class ReasonUnknownError(
    @SerializedName("error_code")
    val errorCode: Int = 1,
    @SerializedName("error_reason")
    val errorReason: String = "Unknown error"
)
