/*
 * Function that logs any throwable it receives through L.error.
 */
package com.vk.core.extensions

import com.vk.log.L

internal object LogThrowableFunction : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        L.error(p1)
    }
}
