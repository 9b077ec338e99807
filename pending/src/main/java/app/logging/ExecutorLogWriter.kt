package app.logging

import app.runnables.LogRunnable
import com.vk.log.internal.utils.FileManager

/**
 * Runs a task on the executor when opened; writes nothing itself.
 */
internal class ExecutorLogWriter(fileManager: FileManager) : LogWriter(fileManager) {

    /**
     * Open.
     */
    override fun open() {
        // Every call queues a new task, and nothing records that one already ran.
        executor().execute(LogRunnable(1, this))
    }

    override val isOpen: Boolean
        get() = false

    override fun write(msg: String, sync: Boolean) {
    }

    override fun close() {
    }
}
