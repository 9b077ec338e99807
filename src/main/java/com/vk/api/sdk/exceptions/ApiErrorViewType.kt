package com.vk.api.sdk.exceptions

/**
 * How the sign-in screens show an API error: as an alert, under the input, over the whole screen,
 * not at all, or in the screen's own way. ErrorViewMapper picks its resolver by this order.
 */
enum class ApiErrorViewType {
    ALERT,
    INPUT,
    FULLSCREEN,
    SKIP,
    CUSTOM
}
