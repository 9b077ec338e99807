package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * color theme id.
 */
public enum class `GetConfig$Response$Data$Scheme` {
    @b_2("space_gray")
    SPACE_GRAY,
    @b_2("bright_light")
    BRIGHT_LIGHT
}
