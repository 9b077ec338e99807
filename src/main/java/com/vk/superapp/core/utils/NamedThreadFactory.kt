/*
 * Thread factory that gives every thread the same name and priority; VkBaseExecutorProvider uses
 * it for its single-thread executors.
 */
package com.vk.superapp.core.utils

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val threadName: String,
    val priority: Int
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply {
            priority = this@NamedThreadFactory.priority
        }
    }
}
