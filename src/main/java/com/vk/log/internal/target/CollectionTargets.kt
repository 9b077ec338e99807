/*
 * Fans each log record out to every registered target. Targets are kept in a copy-on-write set, so
 * adding one during a write does not disturb the iteration in progress. When thread debugging is
 * enabled in settings, every tenth write also reports the live thread count as a warning to all
 * targets.
 */
package com.vk.log.internal.target

import com.vk.log.L.LogType
import com.vk.log.settings.LoggerSettings
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Коллекция таргетов.
 * Используется для основной конфигурации логов.
 */
class CollectionTargets( val settings: LoggerSettings) : LogTarget() {

    val targets = CopyOnWriteArraySet<LogTarget>()

    private class Counter {
        var count: Long = 0
    }

    private val counter = Counter()

    override fun write(type: LogType, tag: String?, msg: String?, clearIfExists: Boolean) {
        targets.forEach {
            it.write(type, tag, msg, clearIfExists)
        }

        if (settings.threadsDebugEnabled) {
            val dump: (String) -> Unit = { message ->
                targets.forEach {
                    it.write(LogType.w, "Thread Debug", message, clearIfExists)
                }
            }
            // Post-increment means counts 0, 10, 20 and so on trigger the dump, so the very first
            // write dumps.
            if (counter.count++ % 10 == 0L) {
                var numThreads: Int
                val activeCount = Thread.activeCount().also { numThreads = it }
                dump("Threads dump: already created $activeCount threads")

                if (numThreads > 80) {
                    val curThread = Thread.currentThread()
                    // Above 80 threads, ThreadGroup.list prints the current group's threads to
                    // standard output, not to the targets.
                    curThread.threadGroup?.list()
                }
            }
        }
    }

    /**
     * Closes each target, then empties the set so later writes reach no target.
     */
    override fun close() {
        targets.forEach {
            it.close()
        }
        targets.clear()
    }

    fun addTarget(target: LogTarget) {
        targets.add(target)
    }
}
