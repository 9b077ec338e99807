/*
 * Maps each OAuth service to what this module can build for it: a lazily built list of supported
 * services, an optional embedded view, and a mandatory activity handler. The list comes from
 * OAuthManagerServiceListFactory on first use and is reused afterwards. The two factory methods
 * don't consult that list; each wraps construction in runCatching, so any Throwable a provider
 * constructor throws becomes null or an OAuthException.
 */
package com.vk.oauth.di

import android.content.Context
import manager.OAuthManager
import com.vk.auth.oauth.OAuthActivityHandler
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.passkey.VkPasskeyOAuthProvider
import com.vk.auth.oauth.ui.OAuthContentView
import com.vk.oauth.alfa.oauth.VkAlfaOAuthProvider
import com.vk.oauth.esia.VkEsiaOAuthProvider
import com.vk.oauth.google.VkGoogleOAuthProvider
import com.vk.oauth.mail.VkMailOAuthProvider
import com.vk.oauth.ok.VkOkOAuthProvider
import com.vk.oauth.sber.oauth.SberViewProvider
import com.vk.oauth.sber.oauth.VkSberOAuthProvider
import com.vk.oauth.tinkoff.oauth.TinkoffViewProvider
import com.vk.oauth.tinkoff.oauth.VkTinkoffOAuthProvider
import com.vk.oauth.yandex.VkYandexOAuthProvider
import auth.oauth.OAuthException

internal class OAuthManagerImpl : OAuthManager {

    /**
     * Kotlin's default lazy is synchronized, so the factory runs once, on the first isSupported or
     * getServices call, and every later call returns that same list.
     */
    private val services: Lazy<List<VkOAuthService>> = lazy(OAuthManagerServiceListFactory)

    override fun isSupported(service: VkOAuthService): Boolean {
        return services.value.contains(service)
    }

    /**
     * Only TINKOFF and SBER have a view provider; every other service, or a constructor that
     * throws, gives null rather than an error.
     */
    override fun createViewProvider(service: VkOAuthService): OAuthContentView? = runCatching {
        when (service) {
            VkOAuthService.TINKOFF -> TinkoffViewProvider()
            VkOAuthService.SBER -> SberViewProvider()
            else -> null
        }
    }.getOrNull()

    override fun createProvider(context: Context, service: VkOAuthService): OAuthActivityHandler {
        // Both an unmatched service and a throwing constructor end in OAuthException carrying the
        // requested service, so callers never get null. For example, a service missing from the
        // when falls to else, yields null, and the elvis throws.
        return runCatching {
            when (service) {
                VkOAuthService.ALFA -> VkAlfaOAuthProvider(context)
                VkOAuthService.ESIA -> VkEsiaOAuthProvider(context)
                VkOAuthService.GOOGLE -> VkGoogleOAuthProvider(context)
                VkOAuthService.MAILRU -> VkMailOAuthProvider(context)
                VkOAuthService.OK -> VkOkOAuthProvider(context)
                VkOAuthService.PASSKEY -> VkPasskeyOAuthProvider(context)
                VkOAuthService.SBER -> VkSberOAuthProvider(context)
                VkOAuthService.TINKOFF -> VkTinkoffOAuthProvider(context)
                VkOAuthService.YANDEX -> VkYandexOAuthProvider(context)
                else -> null
            }
        }.getOrNull() ?: throw OAuthException(service)
    }

    override fun getServices(): List<VkOAuthService> {
        return services.value
    }

}
