/*
 * Builds a new Google credentials manager on each call, or returns null when the config disables
 * it or Google services are unavailable on the application context.
 */
package com.vk.auth.main

import com.vk.auth.credentials.VkGoogleCredentialsManager
import googleservices.isGoogleServicesAvailable

internal class GoogleCredentialsManagerProvider(private val config: VkClientAuthLibConfig) : () -> VkGoogleCredentialsManager? {

    override fun invoke(): VkGoogleCredentialsManager? {
        if (!config.credentialsManagerEnabled) {
            return null
        }
        val context = VkClientAuthLib.getApplicationContext()
        return if (context.isGoogleServicesAvailable()) {
            VkGoogleCredentialsManager(context)
        } else {
            null
        }
    }
}
