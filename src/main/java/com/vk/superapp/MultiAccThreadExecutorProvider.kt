/*
 * Builds an executor through the feature-settings executor factory with the thread prefix
 * vk-multiacc-thread and priority 5; nothing here caches the result, so each invocation calls the
 * factory again.
 */
package com.vk.superapp

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import java.util.concurrent.ExecutorService

internal object MultiAccThreadExecutorProvider : () -> ExecutorService by {
    SuperappConfig.FeatureSettings.ExecutorFactory.create(
        featureSettings = SuperappApiCore.getFeatureSettings(),
        prefix = "vk-multiacc-thread",
        threadPriority = 5
    )
}
