/*
 * Gson reads and writes the close status strings success, failed and error through these three
 * constants.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

public enum class `Close$Response$Data$Status` {
    @SerializedName("success")
    SUCCESS,
    @SerializedName("failed")
    FAILED,
    @SerializedName("error")
    ERROR
}
