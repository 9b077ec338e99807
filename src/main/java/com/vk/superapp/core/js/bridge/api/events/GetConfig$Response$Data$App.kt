/*
 * Gson maps the application names vkclient, vkme and vkcalls in config data to and from these
 * constants.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

/**
 * VK application name.
 */
public enum class `GetConfig$Response$Data$App` {
    @SerializedName("vkclient")
    VKCLIENT,
    @SerializedName("vkme")
    VKME,
    @SerializedName("vkcalls")
    VKCALLS
}
