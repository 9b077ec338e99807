/*
 * Gson maps the theme ids space_gray and bright_light to and from these two constants.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

/**
 * color theme id.
 */
public enum class `GetConfig$Response$Data$Scheme` {
    @SerializedName("space_gray")
    SPACE_GRAY,
    @SerializedName("bright_light")
    BRIGHT_LIGHT
}
