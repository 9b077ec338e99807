package handler

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs scheduled stats tasks one at a time on its own thread.
 */
class TaskHandler(name: String) {

    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, name).apply { isDaemon = true } }

    fun post(delayMillis: Long, block: () -> Unit) {
        executor.schedule(block, delayMillis, TimeUnit.MILLISECONDS)
    }
}
