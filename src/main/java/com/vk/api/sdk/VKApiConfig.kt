package com.vk.api.sdk

import android.content.Context
import com.vk.api.external.anonymous.AnonymousTokenProvider
import com.vk.api.sdk.utils.KeyValueStorage
import okhttp3.OkHttpClient
import signtoken.AnonymousTokenSignerConnection
import storage.TokenStorage

/**
 * Settings of the social API client. The host comes from [apiHostProvider] on every call; a value
 * with a scheme ("http://127.0.0.1:8080") is used as it is, a bare host gets "https://".
 * [deviceId] is the device id that calls send, [token] the access token they send while no account is
 * signed in through [credentials] (the first signed-in account's token goes instead), [anonymousTokenStorage] the store of
 * the anonymous token that anonymous calls send (kept in preferences, signed by a helper app where
 * one is installed). A failing host is given a pause of [backoffInitialDelayMs] ms, doubled on each failure up to [backoffMaxDelayMs].
 * [validationHandler] solves the captchas the API asks for (none: the call fails with the error).
 */
class VKApiConfig(
    @JvmField val context: Context,
    val apiHostProvider: () -> String,
    val appId: Int = 0,
    val version: String = "5.236",
    val lang: String = "ru",
    val clientSecret: String = "",
    @JvmField val deviceId: Lazy<String> = lazyOf(""),
    val token: Lazy<String> = lazyOf(""),
    val okHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() },
    val externalDeviceId: Lazy<String?> = lazyOf(null),
    val extraHeader: (() -> String)? = null,
    anonymousTokenStorage: Lazy<TokenStorage?>? = null,
    @JvmField val backoffInitialDelayMs: Long = 1_000,
    @JvmField val backoffMaxDelayMs: Long = 60_000,
    val validationHandler: VKApiValidationHandler? = null,
) {
    val accessToken: String get() = credentialsHolder.accounts.firstOrNull()?.c() ?: token.value

    val anonymousTokenStorage: Lazy<TokenStorage?> = anonymousTokenStorage
        ?: lazy { AnonymousTokenProvider(context, AnonymousTokenSignerConnection().apply { context = this@VKApiConfig.context }) }

    /** The host calls go to when they name none. */
    fun apiHost(): String = apiHostProvider()

    /** The credentials calls are signed with: the signed-in user's, none while signed out. */
    val apiCredentials: Lazy<List<VKApiCredentials>> get() = lazy { listOfNotNull(accessToken.takeIf { it.isNotEmpty() }?.let(::VKApiCredentials)) }

    /** Whether tokens are kept out of logged calls (logFilterCredentials); nothing turns it off. */
    @JvmField val logFilterCredentials: Boolean = true

    /** Where the SDK's session is stored. */
    val keyValueStorage: KeyValueStorage get() = VK.authManager.keyValueStorage

    private val credentialsHolder = Credentials()

    /** The accounts signed in through this config. */
    fun credentials(): Credentials = credentialsHolder

    class Credentials {
        @Volatile
        var accounts: List<VKApiCredentials> = emptyList()
            private set

        fun updateAccounts(accounts: List<VKApiCredentials>) {
            this.accounts = accounts
        }
    }

    /** A builder that starts from this config's values. */
    fun newBuilder(): Builder = Builder(this)

    class Builder(private var config: VKApiConfig) {
        private fun with(change: VKApiConfig.() -> VKApiConfig) = apply { config = config.change() }

        private fun VKApiConfig.copy(
            apiHostProvider: () -> String = this.apiHostProvider,
            appId: Int = this.appId,
            clientSecret: String = this.clientSecret,
            deviceId: Lazy<String> = this.deviceId,
            okHttpClient: Lazy<OkHttpClient> = this.okHttpClient,
            externalDeviceId: Lazy<String?> = this.externalDeviceId,
        ) = VKApiConfig(context, apiHostProvider, appId, version, lang, clientSecret, deviceId, token, okHttpClient, externalDeviceId, extraHeader, anonymousTokenStorage, backoffInitialDelayMs, backoffMaxDelayMs, validationHandler)

        fun setAppId(appId: Int) = with { copy(appId = appId) }

        fun setApiHostProvider(provider: () -> String) = with { copy(apiHostProvider = provider) }

        fun setClientSecret(clientSecret: String) = with { copy(clientSecret = clientSecret) }

        fun setDeviceID(deviceId: String) = with { copy(deviceId = lazyOf(deviceId)) }

        /** The client is taken from [provider] when the first call needs it. */
        fun setOkHttpProvider(provider: VKOkHttpProvider) = with { copy(okHttpClient = lazy { provider.provideClient() }) }

        fun setExternalDeviceID(externalDeviceId: String?) = with { copy(externalDeviceId = lazyOf(externalDeviceId)) }

        fun build(): VKApiConfig = config
    }
}
