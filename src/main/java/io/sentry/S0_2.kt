package io.sentry

import handler.TaskHandler
import scheduler.RepeatingTask

/**
 * The stats send daemon: starts its repeating tasks on one handler ([b]); [a] tells if it runs.
 */
class S0_2(private val tasks: List<RepeatingTask>) {

    val b = TaskHandler("VKStatsDaemon")
    private var started = false

    fun a(): Boolean = started

    fun b() {
        started = true
        tasks.forEach {
            it.handler = b
            it.schedule()
        }
    }
}
