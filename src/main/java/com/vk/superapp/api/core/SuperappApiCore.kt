package com.vk.superapp.api.core

import android.text.TextUtils
import bridges.SuperappBridges
import app.network3.OkHttpClientHolder
import auth.TokenStorage
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.core.apps.BuildInfo
import com.vk.core.apps.VkBuildAppStore
import com.vk.core.apps.VkBuildConfig
import com.vk.core.preference.Preference
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import apihost.HostListeners
import hostholder.HostHolder

object SuperappApiCore {

    /**
     * This must be set before any getter runs. Every lazy provider below reads it on first use,
     * and reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var config: SuperappConfig
        internal set

    private val configDataProvider: VKApiManagerProvider by lazy {
        config.apiManagerProvider
    }

    /**
     * The manager is created once and cached for the process. Later config changes do not replace
     * it.
     */
    private val authTokenProvider: VKApiManager by lazy {
        configDataProvider.createManager()
    }

    private val apiSessionProvider: TokenStorage by lazy {
        getApiManager().config.anonymousTokenStorage.value
    }

    /** The session of the API config, as the anonymous-token signer reads it. */
    val sessionProvider: TokenStorage get() = apiSessionProvider

    private val apiConfigProvider: VKApiConfig by lazy {
        getApiManager().config
    }

    private val deviceIdCheck: Boolean by lazy {
        SuperappBridges.getFirstAccessToken(getApiManager().okHttpExecutor().apiCredentials.value).isNotEmpty()
    }

    val hostListeners: HostListeners by lazy {
        HostListeners(config.application)
    }

    private val requestClientFactory: OkHttpClientHolder by lazy {
        OkHttpClientHolder { apiConfigProvider.okHttpClient.value }
    }

    /** The same values as [getApiManager], [getApiConfig] and [getDeviceId], as properties. */
    @get:JvmName("apiManagerValue")
    val apiManager: VKApiManager get() = getApiManager()

    @get:JvmName("apiConfigValue")
    val apiConfig: VKApiConfig get() = getApiConfig()

    @get:JvmName("deviceIdValue")
    val deviceId: String get() = getDeviceId()

    fun getConfigSettings(): SuperappConfig.CoreSettings = config.coreSettings

    fun getApiConfig(): VKApiConfig = apiConfigProvider

    fun getApiManager(): VKApiManager = authTokenProvider

    fun getAccessToken(): String = getApiConfig().accessToken

    fun getFeatureSettings(): SuperappConfig.FeatureSettings = config.featureSettings

    /**
     * Whether mini apps may pay through the store's in-app purchases: the purchases bridge has no
     * members and no purchase command is built, so they may not (the discount sheet's top-up then asks
     * for a link without in-app payment).
     */
    fun isInAppSupported(): Boolean = false

    fun getDeviceId(): String = config.coreSettings.deviceId()

    /**
     * Debug builds read the store from BuildInfo, and all other builds read it from VkBuildConfig.
     * Beta builds never count as Google builds.
     */
    val isGoogleBuild: Boolean
        get() = (if (TextUtils.equals("debug", BuildInfo.buildType)) {
            BuildInfo.appStore.value
        } else {
            VkBuildConfig.appStore.value
        }) == VkBuildAppStore.GOOGLE && !TextUtils.equals("beta", BuildInfo.buildType)

    fun setHost(host: String) {
        // Touching the lazy store first creates it from config.application. The host is saved in
        // memory and in preferences before listeners run, so they see the new value.
        val hostStore = hostListeners
        HostHolder.host = host
        Preference.putString("com.vk.superapp.core.host", "vk_sak_core_host", host)
        for (listener in hostStore.listeners) {
            listener(host)
        }
    }

    /**
     * Applies a host that ApiHostHolder switched to, without saving it or telling the listeners
     * again.
     */
    fun setVKHostInternal(host: String) {
        HostHolder.host = host
    }
}
