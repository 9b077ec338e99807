/*
 * Supplies a new single-thread executor on each call rather than sharing one executor.
 */
package com.vk.utils.time

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ExecutorSupplier : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
