/*
 * Same as LogThrowableFunction: logs the throwable through L.error, nothing else.
 */
package com.vk.core.extensions

import com.vk.log.L

internal object LogThrowableFunctionAlt : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        L.error(p1)
    }
}
