/*
 * Builds an executor through the feature-settings executor factory with the thread prefix
 * sak_session_repository_thread and priority 10; nothing here caches it, so each invocation calls
 * the factory again.
 */
package com.vk.superapp

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import java.util.concurrent.ExecutorService

internal object SessionRepositoryExecutorProvider : () -> ExecutorService by {
    SuperappConfig.FeatureSettings.ExecutorFactory.create(
        featureSettings = SuperappApiCore.getFeatureSettings(),
        prefix = "sak_session_repository_thread",
        threadPriority = 10
    )
}
