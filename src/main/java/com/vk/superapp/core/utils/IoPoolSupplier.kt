/*
 * Builds the I/O pool that VkBaseExecutorProvider creates lazily on first use. It always has 32
 * threads, whatever the processor count, because the pool is fixed-size. Every thread made by the
 * factory carries the same name, "SAK_io_".
 */
package com.vk.superapp.core.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

internal object IoPoolSupplier : () -> ExecutorService {

    override fun invoke(): ExecutorService {
        return createIoExecutor()
    }

    fun createIoExecutor(): ExecutorService {
        return Executors.newFixedThreadPool(
            /* nThreads = */ 32,
            /* threadFactory = */ ThreadFactory { runnable -> newIoThread(runnable) },
        )
    }

    fun newIoThread(runnable: Runnable): Thread {
        return createIoThread(runnable)
    }

    private fun createIoThread(runnable: Runnable): Thread {
        return Thread(runnable, "SAK_io_")
    }
}
