package com.vk.auth.main

import android.os.Bundle
import com.vk.auth.oauth.VkOAuthService
import android.app.Application
import app.client.connection.Checks
import android.content.Context
import android.content.SharedPreferences
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.dto.common.id.UserId
import token.AccessTokenData
import com.vk.auth.multiaccount.AuthSessionsManager
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.utils.g
import captchacomponent.CaptchaComponent
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.internal.VkConnectCommonConfig
import app.accounts.AccountProvider
import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.di.getComponent
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.stat.Stat
import com.vk.stat.utils.AppRight
import com.vk.stat.utils.SakEventFactory
import scopes.ScopeHolder

/**
 * Entry of the sign-in SDK. The host configures it once with the config the kit builds
 * (ThisApp.initVK: VkClientAuthLib.n(config.b)); the screens read the config through it and the
 * listeners of AuthCallbackRegistry hear how flows end.
 */
object VkClientAuthLib {

    @JvmStatic
    lateinit var config: VkClientAuthLibConfig
        private set

    /** Configures the library; a later call replaces the config. */
    @JvmStatic
    fun n(config: VkClientAuthLibConfig) {
        this.config = config
        // The screens and AuthHelper read the same config through AuthLibBridge.
        AuthLibBridge.config = VkConnectCommonConfig(
            config.appContext,
            VkClientAuthActivity::class.java,
            config.authUiManager.uiInfo,
            config.authModel,
            // The host activity hands its screen opener on as the router (DefaultAuthActivity).
            null,
            config.authUiManager,
            config.usersStore ?: AuthValidator.EMPTY,
            config.oAuthConfig,
            isPasskeyEnabled = config.passkeyConfigured
        )
        // The config's stats settings start the stats engine: events of its platform, let through
        // by its filter, queued under the SDK's signed-in user and sent by its sender.
        val platform = AppRight(config.eventConfig.eventPlatform)
        val statSettings = Stat.Settings(SakEventFactory(platform), listOf(platform), ::isLoggedIn, config.eventConfig.eventSender, {},
            eventFilter = config.eventConfig.eventFilter)
        if (config.statInstantSend) statSettings.useShortTimeouts()
        Stat.initialize(config.appContext, statSettings) { VK.authManager.getCurrentToken()?.userId ?: UserId.DEFAULT }
        // The UI kit's network manager starts watching the connection.
        AuthStartupTask(0).run()
    }

    fun isInitialized() = this::config.isInitialized

    /** Starts the sign-in through [service]'s OAuth (the host's OAuth activity), with [args] for it. */
    @JvmStatic
    fun startOAuth(service: VkOAuthService, args: Bundle?) {
        config.oAuthConfig.startAuthIfUnhandled(service, config.appContext, args)
    }

    /** The host of the account pages (restore, blocked account), the terms page's "id." host. */
    @JvmStatic
    fun getPassportBaseUrl(): String = "id." + Checks.defaultDomain

    /**
     * The API config the auth config starts from when the host gives none; build() sets its host and
     * ids. A captcha the API asks for opens the captcha component's screen over the configured app,
     * and the call waits for the answer typed there.
     */
    @JvmStatic
    fun buildApiConfig(context: Context): VKApiConfig = VKApiConfig(context, { "" }, validationHandler = { captcha ->
        val captchaHandler = getComponent(ScopeHolder.wrap(this), CaptchaComponent::class).captchaHandler()
        g.a { captchaHandler.launch(getApplicationContext(), captcha) }
        captchaHandler.getLastCaptcha()
    })

    @JvmStatic
    fun getAuthModel(): VkClientAuthModel = config.authModel

    @JvmStatic
    fun getApplicationContext(): Context = config.appContext

    @JvmStatic
    fun getApplication(): Application = config.appContext as Application

    @JvmStatic
    fun legalInfo(): VkClientLegalInfo = config.legalInfo

    @JvmStatic
    fun isMultiAccountSupported() = config.multiAccountEnabled

    @JvmStatic
    fun forEachCallback(action: (AuthCallback) -> Unit) = AuthCallbackRegistry.forEachCallback(action)

    @JvmStatic
    fun registerAuthCallback(callback: AuthCallback) = AuthCallbackRegistry.register(callback)

    @JvmStatic
    fun register(callback: AuthCallback) = AuthCallbackRegistry.register(callback)

    /** The sessions of the signed-in users, by the config's session and multi-account switches. */
    @JvmStatic
    fun sessionsManager(): AuthSessionsManager = AuthSessionsManager(config.sessionManagerEnabled, config.multiAccountEnabled)

    @JvmStatic
    fun settings(): Settings = Settings(config.appContext)

    @JvmStatic
    fun getApiConfig(): VKApiConfig = config.apiConfig

    /** The access token the social SDK stored for [lib]'s signed-in user; null when it keeps none. */
    @JvmStatic
    fun loadAccessToken(lib: VkClientAuthLib): AccessTokenData? {
        val storage = lib.getApiConfig().keyValueStorage
        val values = VKAccessToken.keys.map { storage.get(it) }
        val token = values[0] ?: return null
        return AccessTokenData(UserId(values[2]?.toLongOrNull() ?: 0L), token, values[4]?.toIntOrNull() ?: 0, values[3]?.toLongOrNull() ?: 0L)
    }

    /** Stores the extended token of [userId], made at [timestamp], as the social SDK's current token. */
    @JvmStatic
    fun updateAccessToken(secret: String?, accessToken: String, userId: UserId, timestamp: Long) =
        VKAccessToken(0, timestamp, userId, accessToken, secret).save(VK.authManager.keyValueStorage)

    /** The store of the signed-in profiles the multi-account screens read; null before configuration. */
    @JvmStatic
    fun multiAccountStorageProvider(): ProfileStore? = if (isInitialized()) config.vkClientStorage else null

    /** Hears each profile the library loads; nothing listens unless the host app sets one. */
    @JvmStatic
    var profileListener: ProfileListener = ProfileListener { }

    @JvmStatic
    fun profileListener(): ProfileListener = profileListener

    fun interface ProfileListener {
        fun onProfileLoaded(profile: ProfileShortInfo)
    }

    /** The library's stored settings. */
    class Settings(context: Context) {
        val preferences = Preferences(context.getSharedPreferences("VkClientAuthLib", Context.MODE_PRIVATE))
    }

    class Preferences(private val prefs: SharedPreferences) {
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun getString(key: String): String? = prefs.getString(key, null)
    }

    /** What the library reaches outside itself. */
    @JvmStatic
    fun getDependencies(): Dependencies = Dependencies

    object Dependencies {
        /** The system accounts the sessions are mirrored into. */
        fun getAccountsProvider(): AccountProvider? =
            getComponent(ScopeHolder.wrap(AccountManagerComponentOwner()), AccountManagerComponent::class).accountManagerRepository()
    }

    /** The multi-account API, looked up on first use. */
    @JvmField
    val multiAccountApiProvider: Lazy<MultiAccountComponent> = lazy {
        getComponent(ScopeHolder.wrap(MultiAccountComponent::class), MultiAccountComponent::class)
    }

    /** Whether a user is signed in: the SDK keeps a current token. */
    fun isLoggedIn(): Boolean = VK.authManager.getCurrentToken() != null
}
