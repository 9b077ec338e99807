package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * Uses the same two string tags as the CallAPIMethod error type.
 */
public enum class `GetLaunchParams$Error$Data$Type` {
    @b_2("client_error")
    CLIENT_ERROR,
    @b_2("api_error")
    API_ERROR
}
