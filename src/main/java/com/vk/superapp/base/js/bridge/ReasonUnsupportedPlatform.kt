/*
 * Gson error payload for an unsupported platform, defaulting to code 6 and its reason text.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName

data class ReasonUnsupportedPlatform(
    @SerializedName("error_code")
    val errorCode: Int = 6,
    @SerializedName("error_reason")
    val errorReason: String = "Unsupported platform"
)
