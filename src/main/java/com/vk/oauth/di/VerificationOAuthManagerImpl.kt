/*
 * Answers verification-service queries from a list that VerificationServiceListFactory builds
 * once, on first access.
 */
package com.vk.oauth.di

import manager.VerificationOAuthManager
import com.vk.auth.oauth.OAuthVerificationProvider
import com.vk.auth.oauth.VkOAuthService

internal class VerificationOAuthManagerImpl : VerificationOAuthManager {

    private val services: Lazy<List<OAuthVerificationProvider>> = lazy(VerificationServiceListFactory)

    /**
     * The match uses equality on each provider's service. A null argument is true only if some
     * entry has a null service, which the shown factory never adds.
     */
    override fun hasService(service: VkOAuthService?): Boolean {
        return services.value.any { it.service == service }
    }

    override fun getServiceStates(): List<OAuthVerificationProvider> {
        return services.value
    }

}
