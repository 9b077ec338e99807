package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * Action for back button in mini-app header.
 */
public enum class `UpdateConfig$Response$Data$BackButton` {
    @b_2("back")
    BACK,
    @b_2("close")
    CLOSE,
    @b_2("none")
    NONE
}
