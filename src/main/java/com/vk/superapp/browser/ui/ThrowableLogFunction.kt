/*
 * Passes each throwable it receives to WebLogger.logThrowable without rethrowing it.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.core.utils.WebLogger

internal object ThrowableLogFunction : Function1<Throwable, Unit> {
    override fun invoke (error: Throwable) {
        WebLogger.logThrowable(error)
    }
}
