package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * Mini-app integration.
 */
public enum class `GetConfig$Response$Data$Integration` {
    @b_2("fullscreen")
    FULLSCREEN,
    @b_2("content")
    CONTENT,
    @b_2("popup")
    POPUP,
    @b_2("popup_fullscreen")
    POPUP_FULLSCREEN
}
