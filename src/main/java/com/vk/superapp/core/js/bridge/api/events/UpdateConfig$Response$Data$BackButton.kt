package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

/**
 * Action for back button in mini-app header.
 */
public enum class `UpdateConfig$Response$Data$BackButton` {
    @SerializedName("back")
    BACK,
    @SerializedName("close")
    CLOSE,
    @SerializedName("none")
    NONE
}
