/*
 * Builds the fixed-size computation pool that VkBaseExecutorProvider creates lazily on first use.
 * The pool holds twice the processor count minus one threads, so 4 processors give 7 threads and 1
 * processor gives 1. Every thread the factory makes gets the same name, "SAK_computation_", with
 * no per-thread suffix.
 */
package com.vk.superapp.core.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

internal object ComputationPoolSupplier : () -> ExecutorService {

    override fun invoke(): ExecutorService {
        return createComputationExecutor()
    }

    fun createComputationExecutor(): ExecutorService {
        return Executors.newFixedThreadPool(
            /* nThreads = */ Runtime.getRuntime().availableProcessors() * 2 - 1,
            /* threadFactory = */ ThreadFactory { runnable -> newComputationThread(runnable) },
        )
    }

    fun newComputationThread(runnable: Runnable): Thread {
        return createComputationThread(runnable)
    }

    private fun createComputationThread(runnable: Runnable): Thread {
        return Thread(runnable, "SAK_computation_")
    }
}
