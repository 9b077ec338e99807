/*
 * Gson error payload for an uninitialized app, defaulting to code 12 and its reason text.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName

data class ReasonUninitializedApp(
    @SerializedName("error_code")
    val errorCode: Int = 12,
    @SerializedName("error_reason")
    val errorReason: String = "Uninitialized App"
)
