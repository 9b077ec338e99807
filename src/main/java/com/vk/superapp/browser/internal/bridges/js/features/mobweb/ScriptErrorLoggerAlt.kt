/*
 * Logs an error from script initialization to WebLogger.error, tagged fullscreen_ad, with the
 * error text.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.core.utils.WebLogger

private val ScriptErrorLoggerAlt = { error: Throwable ->
    WebLogger.error("[fullscreen_ad]: error occurred while init script: $error")
}
