/*
 * Supplies the executors the superapp core asks for through SuperappConfig.FeatureSettings.
 * createExecutor makes a single-thread pool with an unbounded queue, so its tasks run one at a
 * time in submission order. The io and computation pools come from their suppliers, built once on
 * first access and shared after that.
 */
package com.vk.superapp.core.utils

import com.vk.superapp.core.SuperappConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class VkBaseExecutorProvider : SuperappConfig.FeatureSettings {

    override fun createExecutor(
        priority: Int,
        name: String,
        timeout: Long
    ): ExecutorService {
        // keepAliveTime is in milliseconds. A negative timeout makes ThreadPoolExecutor's
        // constructor throw IllegalArgumentException.
        return ThreadPoolExecutor(
            /* corePoolSize */ 1,
            /* maximumPoolSize */ 1,
            /* keepAliveTime */ timeout,
            /* unit */ TimeUnit.MILLISECONDS,
            /* workQueue */ LinkedBlockingQueue<Runnable>(),
            /* threadFactory */ NamedThreadFactory(name, priority),
        ).apply {
            // allowCoreThreadTimeOut(true) throws with a zero keep-alive, so it is set only for a
            // nonzero timeout. With 60000, the lone thread exits after a minute idle and is
            // recreated for the next task.
            if (timeout != 0L) allowCoreThreadTimeOut(true)
        }
    }

    override val ioExecutor: ExecutorService by lazy(IoPoolSupplier)

    /**
     * Priority and timeout take the defaults declared on the interface method, since an override
     * cannot declare its own.
     */
    override val lowPriorityExecutor: ExecutorService by lazy {
        createExecutor(
            name = "SAK_low_prority"
        )
    }

    override val computationExecutor: ExecutorService by lazy(ComputationPoolSupplier)
}
