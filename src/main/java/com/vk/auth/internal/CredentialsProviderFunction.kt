/*
 * Loads credentials for AuthLibBridge.credentialsManager, which wraps this in lazy, so it runs
 * once: it calls the configured provider, logs the result and returns it, or null without a
 * provider.
 */
package com.vk.auth.internal

import com.vk.auth.credentials.Credentials
import com.vk.superapp.core.utils.VKCLogger

internal object CredentialsProviderFunction : () -> Credentials? {

    override fun invoke(): Credentials? {
        return loadCredentials()
    }

    private fun loadCredentials(): Credentials?{
        return AuthLibBridge.config.credentialsProvider?.invoke().also {
            VKCLogger.logDebug("VkCredentialsManager: $it")
        }
    }
}
