package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each constant carries its lowercase tag, e.g. ERROR with "error".
 */
public enum class `Close$Response$Data$Status` {
    @b_2("success")
    SUCCESS,
    @b_2("failed")
    FAILED,
    @b_2("error")
    ERROR
}
