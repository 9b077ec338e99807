/*
 * Logs the throwable through WebLogger, then runs the optional follow-up callback.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.core.utils.WebLogger

private class ErrorLogHandler(
    private val callback: (() -> Unit)?
) : (Throwable) -> Unit {

    override fun invoke(ex: Throwable) {
        WebLogger.logThrowable(ex)
        callback?.invoke()
    }
}
