/*
 * Gson maps the integration strings fullscreen, content, popup and popup_fullscreen to and from
 * these four constants by exact name.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

/**
 * Mini-app integration.
 */
public enum class `GetConfig$Response$Data$Integration` {
    @SerializedName("fullscreen")
    FULLSCREEN,
    @SerializedName("content")
    CONTENT,
    @SerializedName("popup")
    POPUP,
    @SerializedName("popup_fullscreen")
    POPUP_FULLSCREEN
}
