package io.sentry

import handler.TaskHandler
import scheduler.RepeatingTask

/**
 * The stats send daemon: starts its repeating tasks on one handler ([handler]); [isStarted] tells if it runs.
 */
class StatsDaemon(private val tasks: List<RepeatingTask>) {

    val handler = TaskHandler("VKStatsDaemon")
    private var started = false

    fun isStarted(): Boolean = started

    fun start() {
        started = true
        tasks.forEach {
            it.handler = handler
            it.schedule()
        }
    }
}
