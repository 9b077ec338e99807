/*
 * Gson maps the theme strings light and dark to and from these two constants.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

/**
 * Current mini-app color theme.
 */
public enum class `UpdateConfig$Response$Data$Appearance` {
    @SerializedName("light")
    LIGHT,
    @SerializedName("dark")
    DARK
}
