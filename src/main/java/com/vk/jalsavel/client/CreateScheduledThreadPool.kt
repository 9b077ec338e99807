/*
 * Provides a factory that creates a new scheduled executor backed by one core thread.
 */
package com.vk.jalsavel.client

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

private object CreateScheduledThreadPool : () -> ScheduledExecutorService {
    override fun invoke(): ScheduledExecutorService = Executors.newScheduledThreadPool(1)
}
