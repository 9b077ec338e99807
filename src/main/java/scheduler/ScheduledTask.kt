package scheduler

import handler.TaskHandler

/**
 * An action run on [handler] after [delayMillis], given [force].
 */
abstract class ScheduledTask(val force: Boolean, val delayMillis: Long, val action: (Boolean) -> Unit) {
    var handler: TaskHandler? = null

    abstract fun schedule()
}

/** Runs its action once. */
class DelayedTask(force: Boolean, delayMillis: Long, action: (Boolean) -> Unit) : ScheduledTask(force, delayMillis, action) {
    override fun schedule() {
        handler?.post(delayMillis) { action(force) }
    }
}

/** Runs its action every [delayMillis]. */
class RepeatingTask(force: Boolean, delayMillis: Long, action: (Boolean) -> Unit) : ScheduledTask(force, delayMillis, action) {
    override fun schedule() {
        handler?.post(delayMillis) {
            runCatching { action(force) }
            schedule()
        }
    }
}
