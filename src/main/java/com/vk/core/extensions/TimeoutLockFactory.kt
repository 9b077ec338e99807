/*
 * Builds a new TimeoutLock on each call.
 */
package com.vk.core.extensions

import com.vk.core.util.TimeoutLock

internal object TimeoutLockFactory : () -> TimeoutLock {
    override fun invoke(): TimeoutLock {
        return TimeoutLock()
    }
}
