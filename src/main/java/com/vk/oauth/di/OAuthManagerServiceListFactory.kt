/*
 * Builds the fixed, ordered list of OAuth services that OAuthManagerImpl passes to lazy, from ALFA
 * through YANDEX.
 */
package com.vk.oauth.di

import com.vk.auth.oauth.VkOAuthService

internal object OAuthManagerServiceListFactory : () -> List<VkOAuthService> {
    override fun invoke(): List<VkOAuthService> {
        return mutableListOf<VkOAuthService>().apply {
            // Each add sits in its own runCatching, so a failure on one entry drops only that
            // service and the rest are still added in order.
            runCatching { add(VkOAuthService.ALFA) }
            runCatching { add(VkOAuthService.ESIA) }
            runCatching { add(VkOAuthService.GOOGLE) }
            runCatching { add(VkOAuthService.MAILRU) }
            runCatching { add(VkOAuthService.OK) }
            runCatching { add(VkOAuthService.PASSKEY) }
            runCatching { add(VkOAuthService.SBER) }
            runCatching { add(VkOAuthService.TINKOFF) }
            runCatching { add(VkOAuthService.YANDEX) }
        }
    }
}
