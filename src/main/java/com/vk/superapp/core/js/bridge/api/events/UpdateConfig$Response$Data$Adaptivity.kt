package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * Recommended UI mode
 */
public enum class `UpdateConfig$Response$Data$Adaptivity` {
    @b_2("auto")
    AUTO,
    @b_2("adaptive")
    ADAPTIVE,
    @b_2("force_mobile")
    FORCE_MOBILE
}
