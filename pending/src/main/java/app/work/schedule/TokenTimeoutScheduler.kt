package app.work.schedule

import androidx.work.impl.J_2
import androidx.work.impl.K_2
import androidx.work.impl.x_2
import androidx.work.q_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Runs a timeout action for work tokens after a fixed delay unless they are cancelled first.
 */
class TokenTimeoutScheduler(
    @JvmField val runnableScheduler: q_2,
    tracker: K_2,
) {

    @JvmField
    val tracker: J_2 =
        tracker

    /**
     * 90 minutes is 5,400,000 ms.
     */
    @JvmField
    val timeoutMillis: Long =
        TimeUnit.MINUTES.toMillis(90)

    @JvmField
    val lock: Any =
        Any()

    @JvmField
    val pending: MutableMap<x_2, Runnable> =
        LinkedHashMap()

    /**
     * Runs the timeout action for [token] once [timeoutMillis] has elapsed.
     */
    fun schedule(token: x_2) {
        val task = ScheduledAction(this, 0, token)
        synchronized(lock) {
            // A second schedule for the same token replaces its map entry, so cancel then reaches
            // only the newest task.
            pending[token] = task
        }
        runnableScheduler.i(timeoutMillis, task)
    }

    fun cancel(token: x_2) {
        // Removing under the lock lets only one of several concurrent cancels get the task.
        val task = synchronized(lock) {
            pending.remove(token)
        }
        if (task != null) {
            // An unknown or already-cancelled token does nothing.
            runnableScheduler.l(task)
        }
    }
}
