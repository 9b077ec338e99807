/*
 * Kind 0 forwards to TrackerProcessor.processItems. Any other kind runs the wrapped task and logs
 * any Throwable at ERROR level together with taskName, so the failure never reaches the executing
 * thread.
 */
package com.my.tracker.obfuscated

import io.sentry.SentryLevel
import io.sentry.SentryOptions

class SafeTaskRunnable(
    val task: Any?,
    val options: Any?,
    val taskName: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> TrackerProcessor.processItems(task as TrackerProcessor, options as TrackerProcessor.Group, taskName as List<String>)
            else -> {
                val task = task as Runnable
                val options = options as SentryOptions
                val taskName = taskName as String
                try {
                    task.run()
                } catch (th: Throwable) {
                    options.logger.log(SentryLevel.ERROR, "Failed to execute task $taskName", th)
                }
            }
        }
    }
}
