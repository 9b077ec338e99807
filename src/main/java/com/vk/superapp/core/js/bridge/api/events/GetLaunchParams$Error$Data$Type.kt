/*
 * Maps the serialized error types client_error and api_error to and from these constants for Gson.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

public enum class `GetLaunchParams$Error$Data$Type` {
    @SerializedName("client_error")
    CLIENT_ERROR,
    @SerializedName("api_error")
    API_ERROR
}
