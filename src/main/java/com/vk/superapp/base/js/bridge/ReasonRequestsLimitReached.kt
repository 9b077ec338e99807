/*
 * Gson error payload for a reached requests limit, defaulting to code 10 and its reason text.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName

data class ReasonRequestsLimitReached(
    @SerializedName("error_code")
    val errorCode: Int = 10,
    @SerializedName("error_reason")
    val errorReason: String = "Requests limit reached"
)
