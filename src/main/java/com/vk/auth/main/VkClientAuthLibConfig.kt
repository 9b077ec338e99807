/*
 * Assembles the auth library's configuration. Callers chain setters on Builder, which only store
 * values in its fields, and build() then checks them, fills in defaults and returns one
 * VkClientAuthLibConfig. build() throws unless setApplicationInfo, an auth model or its data, the
 * auth UI, legal links and a silent token exchanger were set first. While building, it installs a
 * device id provider in DeviceIdHelper, produces the final VKApiConfig with its OkHttp client,
 * gives the silent auth info provider a version code and wraps that provider. Some setters return
 * Unit instead of Builder, so they end a call chain.
 */
package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import com.vk.api.sdk.VKApiConfig
import com.vk.auth.helpers.VkJalsaVelSpeedUpHelper
import com.vk.auth.oauth.OAuthListener
import com.vk.auth.oauth.OAuthRouter
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.verification.libverify.LibverifyControllerProviderImpl
import com.vk.core.util.DeviceIdHelper
import com.vk.jalsavel.client.JalsaVelInfoProvider
import com.vk.jalsavel.client.JalsaVelInfoProviderImpl
import com.vk.jalsavel.client.SynchronizedInfoProvider
import com.vk.jalsavel.client.VkOneTimeCacheJalsaVelInfoProvider
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import com.vk.toggle.anonymous.SakFeatures
import app.client.connection.Checks
import app.network2.OkHttpClientProvider
import io.reactivex.rxjava3.functions.Consumer
import okapp.OkAppKeyProvider
import app.config.owner.XOwnerConfig
import java.util.concurrent.Executors

/**
 * Holds the values produced by Builder.build(). The silent auth provider here is always wrapped in
 * VkOneTimeCacheJalsaVelInfoProvider, and apiConfig is always rebuilt with the app version code
 * as its app id.
 */
class VkClientAuthLibConfig(
    val appContext: Context,
    val authModel: VkClientAuthModel,
    val authUiManager: AuthButtonStyle,
    val apiConfig: VKApiConfig,
    val rxErrorHandler: Consumer<Throwable>?,
    val vkClientStorage: ProfileStore,
    val usersStore: AuthValidator?,
    libverifyControllerProvider: LibverifyControllerProvider?,
    val vkUiHost: String?,
    val legalInfo: VkClientLegalInfo,
    val jalsaVelInfoProvider: VkOneTimeCacheJalsaVelInfoProvider,
    val signUpScreenOrder: List<SignUpRouter.DataScreen>,
    val oAuthConfig: OAuthRouter,
    val needCookiesForService: Boolean,
    val debugCountryEnabled: Boolean,
    val silentTokenExchanger: JalsaVelHandler,
    val okAppKeyProvider: OkAppKeyProvider?,
    val logsEnabled: Boolean,
    val vkMailApp: Boolean,
    val superappTokenManager: SuperappTokenManager,
    val statInstantSend: Boolean,
    val eventConfig: StatEventConfig,
    val credentialsManagerEnabled: Boolean,
    val passkeyConfigured: Boolean,
    val oAuthTestConfig: OAuthListener,
    val sessionManagerEnabled: Boolean,
    val multiAccountEnabled: Boolean
) {

    /** Whether sign-up asks for an e-mail; no builder call sets it. */
    val authOptionEnabled: Boolean = false

    /** Переданный провайдер не сохраняется, свойство всегда возвращает null */
    val libverifyControllerProvider: LibverifyControllerProvider?
        get() = null

    /**
     * Raw inputs for an auth model. build() uses them only when setAuthModel was not called,
     * passing them with the application context to the VkClientAuthModel constructor. All three
     * flags default to false.
     */
    class AuthModelData(
        val clientSecret: String,
        val libverifyInfo: VkClientLibverifyInfo,
        val useJalsaVel: Boolean = false,
        val allowPasswordLogin: Boolean = false,
        val forceCodeEntry: Boolean = false
    )

    /**
     * Collects settings through setters and turns them into a config in build(). Calling build()
     * more than once reinstalls the device id provider each time and calls setVersionCode again on
     * the same info provider.
     */
    class Builder(context: Context) {
        /**
         * The application context is what gets stored and handed to every component build()
         * creates, not the context the caller passed in.
         */
        private val appContext = context.applicationContext

        /**
         * lateinit, so calling build() before setApplicationInfo throws
         * UninitializedPropertyAccessException while reading the version code. That happens before
         * any of the other checks run.
         */
        private lateinit var appInfo: SuperappConfig.AppInfo

        /**
         * Either this or authModelData must be set. If both are set, this one wins and the data is
         * ignored.
         */
        private var authModel: VkClientAuthModel? = null
        private var authModelData: AuthModelData? = null

        private var authUiManager: AuthButtonStyle? = null

        /**
         * When null, build() starts from VkClientAuthLib.buildApiConfig(appContext) instead of a
         * config supplied by the caller.
         */
        private var apiConfig: VKApiConfig? = null
        /**
         * Has an effect only when apiConfig is also set. Otherwise build() takes the full
         * rebuilding path anyway.
         */
        private var disableModifyingApiConfig = false

        private var sessionManagerEnabled = false

        /**
         * build() rejects true here unless sessionManagerEnabled is also true.
         */
        private var multiAccountEnabled = false

        private var rxErrorHandler: Consumer<Throwable>? = null

        private var vkClientStorage: ProfileStore? = null

        /** Не заполняется: setFastLoginUsersModifier значение не сохраняет */
        private var fastLoginUsersModifier: FastLoginUsersModifier? = null

        private var usersStore: AuthValidator? = null

        private var libverifyControllerProvider: LibverifyControllerProvider? = null

        private var vkUiHost: String? = null
        /**
         * Read only by the host provider lambda on the default api config path. It is ignored once
         * setApiConfig has been called.
         */
        private var apiHost: String? = null

        private var legalInfo: VkClientLegalInfo? = null

        /**
         * When unset, build() creates a JalsaVelInfoProvider itself.
         */
        private var jalsaVelInfoProvider: JalsaVelInfoProvider? = null

        private var signUpScreenOrder: List<SignUpRouter.DataScreen>? = null

        /**
         * Empty by default, which gives the OAuthRouter no services.
         */
        private var oAuthServices: Collection<VkOAuthService> = listOf()

        private var needCookiesForService = false

        private var debugCountryEnabled = false

        private var silentTokenExchanger: JalsaVelHandler? = null

        private var okAppKeyProvider: OkAppKeyProvider? = null

        private var logsEnabled = true

        private var vkMailApp = false

        /**
         * Passed to OkHttpClientProvider as quaneTraEnabled. It has no effect when
         * disableModifyingApiConfig keeps the caller's config.
         */
        private var enableQuaneTra = true

        private var superappTokenManager: SuperappTokenManager = SuperappTokenManager.DEFAULT

        /**
         * Used only when the OkHttp provider is rebuilt, the same as enableQuaneTra.
         */
        private var xOwnerConfig: XOwnerConfig = XOwnerConfig.DEFAULT

        private var statInstantSend: Boolean = false

        private var eventConfig: StatEventConfig = StatEventConfig.DEFAULT

        private var credentialsManagerEnabled: Boolean = true

        private var passkeyConfigured: Boolean = false

        /**
         * Its ioExecutor backs the OkHttp client. The default info provider also uses it when the
         * key_more_threads preference is on.
         */
        private var executorProvider: SuperappConfig.FeatureSettings = VkBaseExecutorProvider()

        /**
         * Stays null unless setOAuthTestConfig is called. build() then substitutes TestOauth.
         */
        private var oAuthTestConfig: OAuthListener? = null

        /**
         * Adds nothing itself. It only copies the flag into debugCountryEnabled of the built
         * config.
         */
        fun addDebugCountry(addDebugCountry: Boolean): Builder {
            debugCountryEnabled = addDebugCountry
            return this
        }

        fun build(): VkClientAuthLibConfig {
            // The provider is installed before getDeviceId is called, so the id read on the next
            // line comes from ContextDeviceIdProvider over the application context.
            DeviceIdHelper.setDeviceIdProvider(ContextDeviceIdProvider(appContext))
            val deviceId = DeviceIdHelper.getDeviceId(appContext)

            // Both values are read from the caller's config before it is rebuilt, because the
            // rebuild below replaces its device id.
            val apiConfigDeviceId = apiConfig?.deviceId?.value
            val apiConfigExternalDeviceId = apiConfig?.externalDeviceId?.value

            val appVersionCode = appInfo.versionCode().toInt()

            // With no apiConfig, both reads are null, so the external id is null. Otherwise the
            // config's device id is used unless it equals deviceId, in which case its external device id is used.
            val externalDeviceId = if(apiConfigDeviceId != deviceId) apiConfigDeviceId else apiConfigExternalDeviceId
            // This check runs first, so a bad flag combination fails even when required values are
            // missing too.
            if (multiAccountEnabled && !sessionManagerEnabled) {
                throw IllegalStateException(
                    "MultiAccount doesn't work without SessionManager. " +
                            "Please enable SessionManager in SuperappKitConfig."
                )
            }

            // The !! below holds because this branch is reached only when at least one of the two
            // is non-null. If authModel is null, authModelData must be set.
            val authModel = if (authModel == null && authModelData == null) {
                throw IllegalStateException(
                    "AuthModel wasn't set. " +
                            "Call setAuthModel or setAuthModelData"
                )
            } else {
                authModel ?: VkClientAuthModel(appContext, authModelData!!)
            }
            val apiConfig = apiConfig
            // Keep branch: the caller's config keeps its client secret, device id, external device
            // id and OkHttp provider, and only the app id is replaced. If disable is true but no
            // apiConfig was set, the else branch runs.
            val finalApiConfig = if (disableModifyingApiConfig && apiConfig != null) {
                apiConfig.newBuilder()
                    .setAppId(appVersionCode)
                    .build()
            } else {
                // Either extends the caller's config or starts from the library default. Only the
                // default gets the host provider, so setApiHost matters only without setApiConfig.
                val builder =
                    if (apiConfig != null) apiConfig.newBuilder() else {
                        VkClientAuthLib.buildApiConfig(appContext)
                            .newBuilder()
                            .setApiHostProvider {
                                // The lambda reads the Builder's apiHost each time it is called,
                                // so setApiHost after build() still changes the host. With no host
                                // set, it is the socialhost.url setting, else "api." followed
                                // by Checks.defaultDomain.
                                apiHost ?: System.getProperty("socialhost.url") ?: "api.${Checks.defaultDomain}"
                            }
                    }
                // The client secret comes from authModel.sourceTag, and the device id is the one
                // read above. extraInterceptor is the caller config's extraHeader, or null on the
                // default path. ioExecutor is read once, here, when the provider is constructed.
                builder
                    .setClientSecret(authModel.sourceTag)
                    .setDeviceID(deviceId)
                    .setOkHttpProvider(OkHttpClientProvider(
                        context = appContext,
                        quaneTraEnabled = enableQuaneTra,
                        ownerConfig = xOwnerConfig,
                        ignoreHostFromDomain = { SakFeatures.Type.FEATURE_CHOOSE_HOST.hasFeatureEnabled() },
                        extraInterceptor = apiConfig?.extraHeader,
                        executor = executorProvider.ioExecutor
                    ))
                    .setExternalDeviceID(externalDeviceId)
                    .setAppId(appVersionCode)
                    .build()
            }

            // There is no default. Either setAuthUiManager or a setAuthUiManagerData overload must
            // have run.
            val authUiManager = authUiManager ?: throw IllegalStateException(
                "AuthUiManager wasn't set. " +
                        "Call setAuthUiManager or setAuthUiManagerData"
            )

            // Without a caller-supplied store, a VkConnectProfileStore over the application
            // context is created.
            val vkClientStorage = vkClientStorage ?: VkConnectProfileStore(appContext)

            // If constructing LibverifyControllerProviderImpl throws anything, including an Error,
            // the value becomes null and build() continues.
            val libverifyControllerProvider =
                libverifyControllerProvider
                    ?: try {
                        LibverifyControllerProviderImpl()
                    } catch (e: Throwable) {
                        null
                    }

            // Declared var because the mail-app branch below may replace it with a
            // VkMailLegalInfo.
            var legalInfo = legalInfo ?: throw IllegalStateException(
                "Legal info links wasn't set. " +
                        "Call setLegalInfoLinks()"
            )

            // Copies both links, the legal notice and the legalList supplier into the mail-app
            // type. A supplier set through setLegalInfoLinks(links) therefore carries over.
            if (vkMailApp) {
                legalInfo = VkMailLegalInfo(
                    userAgreementLink = legalInfo.userAgreementLink,
                    privacyPolicyLink = legalInfo.privacyPolicyLink,
                    legalNoticeLink = legalInfo.legalNotice,
                ).also { it.legalList = legalInfo.legalList }
            }

            // Without a caller provider, a default is built whose executor lambda reads the
            // key_more_threads preference each time it is invoked. If the flag is true, the lambda
            // returns the shared ioExecutor. If it is false, each invocation creates a new fixed
            // pool of 2 threads.
            val jalsaVelInfoProvider =
                jalsaVelInfoProvider
                    ?: JalsaVelInfoProviderImpl(context = appContext, executorProvider = {
                        if (appContext
                                .getSharedPreferences("VkJalsaVelSpeedUpHelper", Context.MODE_PRIVATE)
                                .getBoolean("key_more_threads", false)
                        ) executorProvider.ioExecutor else Executors.newFixedThreadPool(
                            2
                        )
                    })
            // finalApiConfig.appId equals appVersionCode on both paths. This call also modifies a
            // provider that the caller supplied.
            jalsaVelInfoProvider.setVersionCode(finalApiConfig.appId)

            // Falls back to VkSignUpStrategyInfo.defaultScreensOrder when no order was set.
            val signUpScreenOrder = signUpScreenOrder ?: VkSignUpStrategyInfo.defaultScreensOrder

            // Binds the collected OAuth services to VkClientAuthActivity.OauthActivity as the
            // activity class.
            val oAuthRouter = OAuthRouter(VkClientAuthActivity.OauthActivity::class.java, oAuthServices)

            // Required. This is the last validation, so it is reached only after every earlier
            // check has passed.
            val silentTokenExchanger = silentTokenExchanger ?: throw IllegalStateException(
                "VkSilentTokenExchanger wasn't set. " +
                        "Call setSilentTokenExchanger"
            )

            // Caching wraps the provider in SynchronizedInfoProvider first. Both branches produce
            // a VkOneTimeCacheJalsaVelInfoProvider, so the config field type does not depend on
            // the setting.
            val finalJalsaVelInfoProvider =
                if (VkJalsaVelSpeedUpHelper.SilentUserCaching.isSilentUserCachingEnabled(context = appContext)) {
                    VkOneTimeCacheJalsaVelInfoProvider(
                        provider = SynchronizedInfoProvider(
                            jalsaVelInfoProvider
                        ), cache = true
                    )
                }
                else VkOneTimeCacheJalsaVelInfoProvider(
                    provider = jalsaVelInfoProvider,
                    cache = false
                )

            // The config receives the wrapped info provider, the rebuilt api config and the
            // possibly replaced legal info, not the builder's raw fields.
            return VkClientAuthLibConfig(
                appContext = appContext,
                authModel = authModel,
                authUiManager = authUiManager,
                apiConfig = finalApiConfig,
                rxErrorHandler = rxErrorHandler,
                vkClientStorage = vkClientStorage,
                usersStore = usersStore,
                libverifyControllerProvider = libverifyControllerProvider,
                vkUiHost = vkUiHost,
                legalInfo = legalInfo,
                jalsaVelInfoProvider = finalJalsaVelInfoProvider,
                signUpScreenOrder = signUpScreenOrder,
                oAuthConfig = oAuthRouter,
                needCookiesForService = needCookiesForService,
                debugCountryEnabled = debugCountryEnabled,
                silentTokenExchanger = silentTokenExchanger,
                okAppKeyProvider = okAppKeyProvider,
                logsEnabled = logsEnabled,
                vkMailApp = vkMailApp,
                superappTokenManager = superappTokenManager,
                statInstantSend = statInstantSend,
                eventConfig = eventConfig,
                credentialsManagerEnabled = credentialsManagerEnabled,
                passkeyConfigured = passkeyConfigured,
                oAuthTestConfig = oAuthTestConfig ?: TestOauth,
                sessionManagerEnabled = sessionManagerEnabled,
                multiAccountEnabled = multiAccountEnabled
            )
        }

        /**
         * Use this to keep a caller's apiConfig untouched except for its app id.
         */
        fun disableModifyingApiConfig(disable: Boolean): Builder {
            disableModifyingApiConfig = disable
            return this
        }

        fun enableQuaneTra(enable: Boolean): Builder {
            enableQuaneTra = enable
            return this
        }

        /**
         * Stored as given and passed to the OAuthRouter in build(). Each call replaces any earlier
         * collection.
         */
        fun handleOAuthManually(oAuthServices: Collection<VkOAuthService>): Builder {
            this.oAuthServices = oAuthServices
            return this
        }

        /**
         * When true, build() converts the legal info to VkMailLegalInfo.
         */
        fun isVkMailApp(isVkMailApp: Boolean): Builder {
            vkMailApp = isVkMailApp
            return this
        }

        fun setApiConfig(apiConfig: VKApiConfig): Builder {
            this.apiConfig = apiConfig
            return this
        }

        /**
         * Read lazily by the host provider lambda, so a later call still changes the host of a
         * config already built on the default path.
         */
        fun setApiHost(apiHost: String): Builder {
            this.apiHost = apiHost
            return this
        }


        fun setApplicationInfo(version: SuperappConfig.AppInfo): Builder {
            appInfo = version
            return this
        }

        fun setAuthModel(authModel: VkClientAuthModel): Builder {
            this.authModel = authModel
            return this
        }

        fun setAuthModelData(authModelData: AuthModelData): Builder {
            this.authModelData = authModelData
            return this
        }

        fun setAuthUiManager(authUiManager: AuthButtonStyle): Builder {
            this.authUiManager = authUiManager
            return this
        }

        /**
         * Wraps the two icons and the app name in a VkClientUiInfo and delegates to the overload
         * below.
         */
        fun setAuthUiManagerData(
            icon48: Drawable,
            icon56: Drawable,
            appName: String,
            enablePhoneSelector: Boolean
        ): Builder =
            setAuthUiManagerData(
                clientUiInfo = VkClientUiInfo(icon48, icon56, appName),
                enablePhoneSelector = enablePhoneSelector
            )

        fun setAuthUiManagerData(
            clientUiInfo: VkClientUiInfo,
            enablePhoneSelector: Boolean
        ): Builder {
            // Overwrites any manager set earlier through setAuthUiManager, and the reverse also
            // holds.
            authUiManager = AuthButtonStyle(clientUiInfo, enablePhoneSelector)
            return this
        }

        fun setCredentialsManagerEnabled(enable: Boolean): Builder {
            credentialsManagerEnabled = enable
            return this
        }

        /**
         * Returns Unit, so a chain cannot continue after this call.
         */
        fun setEventConfig(statEventConfig: StatEventConfig) {
            eventConfig = statEventConfig
        }

        fun setExecutorProvider(executorProvider: SuperappConfig.FeatureSettings): Builder {
            this.executorProvider = executorProvider
            return this
        }

        /** Модификатор принимается, но не сохраняется и не применяется */
        fun setFastLoginUsersModifier(fastLoginUsersModifier: FastLoginUsersModifier): Builder {
            return this
        }

        /**
         * serviceSupport becomes legalNotice and may stay null. Each call replaces the whole legal
         * info, including any legalList set before.
         */
        fun setLegalInfoLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String? = null
        ): Builder {
            legalInfo = VkClientLegalInfo(
                clientUserAgreementLink = serviceUserAgreement,
                clientPrivacyPolicyLink = servicePrivacyPolicy,
                legalNotice = serviceSupport,
            )
            return this
        }

        /**
         * All three links are set to empty strings, and the supplier is stored without being
         * invoked. The `?.` always finds a value, because setLegalInfoLinks has just assigned
         * legalInfo.
         */
        fun setLegalInfoLinks(links: () -> (List<PolicyLink>)) = setLegalInfoLinks(
            serviceUserAgreement = "",
            servicePrivacyPolicy = "",
            serviceSupport = ""
        ).also {
            it.legalInfo?.legalList = links
        }

        /**
         * Null is accepted. In that case build() tries LibverifyControllerProviderImpl instead.
         */
        fun setLibverifyControllerProvider(libverifyControllerProvider: LibverifyControllerProvider?): Builder {
            this.libverifyControllerProvider = libverifyControllerProvider
            return this
        }

        fun setLogsEnabled(enableLogs: Boolean): Builder {
            logsEnabled = enableLogs
            return this
        }

        /**
         * Enabling this also requires setSessionManagerEnabled(true), or build() throws.
         */
        fun setMultiAccountEnabled(enableMultiAccount: Boolean): Builder {
            multiAccountEnabled = enableMultiAccount
            return this
        }

        fun setNeedCookiesForService(needCookiesForService: Boolean): Builder {
            this.needCookiesForService = needCookiesForService
            return this
        }

        /**
         * Returns Unit, unlike most setters. Without this call, build() uses TestOauth.
         */
        fun setOAuthTestConfig(oAuthTestConfig: OAuthListener) {
            this.oAuthTestConfig = oAuthTestConfig
        }

        fun setOkAppKeyProvider(okAppKeyProvider: OkAppKeyProvider): Builder {
            this.okAppKeyProvider = okAppKeyProvider
            return this
        }

        /**
         * Returns Unit and only copies the flag into the config.
         */
        fun setPasskeyConfigured(isConfigured: Boolean) {
            this.passkeyConfigured = isConfigured
        }

        fun setRxErrorHandler(rxErrorHandler: Consumer<Throwable>): Builder {
            this.rxErrorHandler = rxErrorHandler
            return this
        }

        fun setSessionManagerEnabled(enableSessionManager: Boolean): Builder {
            sessionManagerEnabled = enableSessionManager
            return this
        }

        fun setSignUpScreenOrder(signUpScreenOrder: List<SignUpRouter.DataScreen>): Builder {
            this.signUpScreenOrder = signUpScreenOrder
            return this
        }

        fun setUseCodeFlow(isUseCodeFlow: Boolean) = Unit

        /**
         * The provider is always wrapped in build() and also receives the version code there.
         */
        fun setJalsaVelInfoProvider(provider: JalsaVelInfoProvider): Builder {
            jalsaVelInfoProvider = provider
            return this
        }

        fun setSilentTokenExchanger(silentTokenExchanger: JalsaVelHandler): Builder {
            this.silentTokenExchanger = silentTokenExchanger
            return this
        }

        /**
         * Returns Unit, like setEventConfig, so it cannot be chained.
         */
        fun setStatInstantSend(enable: Boolean) {
            statInstantSend = enable
        }

        fun setSuperappTokenManager(manager: SuperappTokenManager): Builder {
            this.superappTokenManager = manager
            return this
        }

        /**
         * Null is allowed and passes straight through to usersStore.
         */
        fun setUsersStore(usersStore: AuthValidator?): Builder {
            this.usersStore = usersStore
            return this
        }

        fun setVkClientStorage(vkClientStorage: ProfileStore): Builder {
            this.vkClientStorage = vkClientStorage
            return this
        }

        fun setVkUiHost(vkUiHost: String): Builder {
            this.vkUiHost = vkUiHost
            return this
        }

        /**
         * Affects only the OkHttpClientProvider built when the api config is rebuilt.
         */
        fun setXOwnerConfig(config: XOwnerConfig): Builder {
            this.xOwnerConfig = config
            return this
        }

        /** Конфигурация OAuth по умолчанию, если setOAuthTestConfig не вызывался */
        private object TestOauth : OAuthListener {
            /**
             * Allows every service. The three callbacks below ignore their arguments.
             */
            override fun allow(service: VkOAuthService): Boolean = true
            override fun onOpenOAuthServiceError(service: VkOAuthService, error: Throwable) = Unit
            override fun onOpenOAuthServiceStart(service: VkOAuthService) = Unit
            override fun onOpenOAuthServiceSuccess(service: VkOAuthService) = Unit
        }

    }

}
