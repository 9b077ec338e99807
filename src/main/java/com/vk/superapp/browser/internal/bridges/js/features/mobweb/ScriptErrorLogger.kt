/*
 * Logs an error from initializing the script, through WebLogger.error with a fullscreen_ad tag.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.core.utils.WebLogger

private val ScriptErrorLogger = { error: Throwable ->
    WebLogger.error("[fullscreen_ad]: error occurred while init script: $error")
}
