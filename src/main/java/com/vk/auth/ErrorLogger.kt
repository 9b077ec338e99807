/*
 * Logs any throwable's message as an error, prefixed with "Error in AuthHelper".
 */
package com.vk.auth

import com.vk.superapp.core.utils.VKCLogger
import kotlin.jvm.internal.Lambda

internal object ErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val errorMessage = "Error in AuthHelper: ${error.message}"
        VKCLogger.logError(errorMessage)
    }
}
