/*
 * Provides a factory that creates a new fixed-size pool of two worker threads.
 */
package com.vk.jalsavel.client

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private object CreateFixedThreadPool : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newFixedThreadPool(2)
}
