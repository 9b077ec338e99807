/*
 * Logs a failure through WebLogger and then starts the given intent anyway, so the error does not
 * stop the navigation.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.content.Intent
import com.vk.superapp.core.utils.WebLogger

internal class ErrorLoggingStarter(
    private val context: Context,
    private val intent: Intent,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WebLogger.logThrowable(error)
        context.startActivity(intent)
    }
}
