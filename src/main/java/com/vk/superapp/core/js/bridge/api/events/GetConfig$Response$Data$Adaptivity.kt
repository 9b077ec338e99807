/*
 * Gson converts the recommended UI mode strings auto, adaptive and force_mobile to and from these
 * three constants.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

/**
 * Recommended UI mode
 */
public enum class `GetConfig$Response$Data$Adaptivity` {
    @SerializedName("auto")
    AUTO,
    @SerializedName("adaptive")
    ADAPTIVE,
    @SerializedName("force_mobile")
    FORCE_MOBILE
}
