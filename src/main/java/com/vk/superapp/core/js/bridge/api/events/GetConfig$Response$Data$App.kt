package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * VK application name.
 */
public enum class `GetConfig$Response$Data$App` {
    @b_2("vkclient")
    VKCLIENT,
    @b_2("vkme")
    VKME,
    @b_2("vkcalls")
    VKCALLS
}
