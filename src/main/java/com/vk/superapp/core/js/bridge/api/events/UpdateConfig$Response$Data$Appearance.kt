package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * Current mini-app color theme.
 */
public enum class `UpdateConfig$Response$Data$Appearance` {
    @b_2("light")
    LIGHT,
    @b_2("dark")
    DARK
}
