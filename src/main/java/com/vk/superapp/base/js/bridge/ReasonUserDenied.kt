/*
 * Gson error payload for a user denial, defaulting to code 4 and its reason text.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName

data class ReasonUserDenied(
    @SerializedName("error_code")
    val errorCode: Int = 4,
    @SerializedName("error_reason")
    val errorReason: String = "User denied"
)
