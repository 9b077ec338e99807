/*
 * Starts a coroutine that waits timeoutMillis and then, holding the helper's monitor, clears
 * scheduleDisconnectJob and disconnects the binder only when scheduleInProgressCount reads zero.
 */
package ru.evlatix.common.binderhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun CachedBinderHelperImpl<*>.scheduleDisconnectTask(scope: CoroutineScope): Job =
    scope.launch {
        delay(timeoutMillis)
        if (isActive) {
            synchronized(this@scheduleDisconnectTask) {
                scheduleDisconnectJob = null
                // With a nonzero count nothing is disconnected and isConnected keeps its value.
                if (scheduleInProgressCount.get() == 0) {
                    logger.debug { "disconnect binder" }
                    binderHelper.disconnect()
                    isConnected = false
                    logger.debug { "CachedBinderHelperImpl:$objectIdForLog disconnect binder on schedule" }
                }
            }
        }
    }
