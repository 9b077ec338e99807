/*
 * Logs an error that occurs while the advertisement config loads, through WebLogger.error with a
 * fullscreen_ad tag.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.core.utils.WebLogger

private val AppConfigErrorLogger = { error: Throwable ->
    WebLogger.error("[fullscreen_ad]: error occurred while AppAdvertisementConfig loading: $error")
}
