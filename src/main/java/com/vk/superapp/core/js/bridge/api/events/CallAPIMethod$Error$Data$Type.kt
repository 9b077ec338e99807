package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * Uses the same two string tags as the GetLaunchParams error type.
 */
public enum class `CallAPIMethod$Error$Data$Type` {
    @b_2("client_error")
    CLIENT_ERROR,
    @b_2("api_error")
    API_ERROR
}
