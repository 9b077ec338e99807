/*
 * Supplies encryption work: each call creates a new single-thread executor service.
 */
package com.vk.superapp.sessionmanagment.impl

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object EncryptionExecutorProvider : () -> ExecutorService {

    override fun invoke() = Executors.newSingleThreadExecutor()
}
