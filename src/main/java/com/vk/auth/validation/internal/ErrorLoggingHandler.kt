/*
 * Forwards each error to onError first, then logs it through VKCLogger.
 */
package com.vk.auth.validation.internal

import com.vk.superapp.core.utils.VKCLogger

private class ErrorLoggingHandler(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        onError.invoke(p1)
        VKCLogger.logThrowable(p1)
    }
}
