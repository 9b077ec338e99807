/*
 * Gets the executor from the configured settings' executorProvider. Invoking it before
 * SuperappBrowserCore.settings is assigned throws.
 */
package com.vk.superapp

import java.util.concurrent.ExecutorService

object SuperappBrowserCoreExecutorProvider : Function0<ExecutorService> {
    override fun invoke(): ExecutorService {
        return SuperappBrowserCore.settings.executorProvider.provideExecutor()
    }
}
