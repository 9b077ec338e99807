/*
 * Bundles the super-app config, the auth library config and the MyTracker analytics settings, and
 * assembles all three through the nested Builder. Each Builder setter either forwards straight to
 * one of two underlying builders, SuperappConfig.Builder or VkClientAuthLibConfig.Builder, or
 * stores a value in a field that build() applies later. Every setter returns the same Builder
 * through apply, so calls can be chained. build() pushes the stored executor provider and the
 * vendor config into the builders. It then wires an API provider that either wraps an explicitly
 * set VKApiManager or reads the built auth config's API config, and builds the super-app config
 * last because that config depends on the provider.
 */
package com.vk.superapp

import android.app.Application
import android.graphics.drawable.Drawable
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiIllegalCredentialsListener
import com.vk.auth.OrderConfirmListener
import com.vk.auth.main.SuperappTokenManager
import com.vk.auth.main.AuthButtonStyle
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.FastLoginUsersModifier
import com.vk.auth.main.LibverifyControllerProvider
import com.vk.auth.main.PolicyLink
import com.vk.auth.main.ProfileStore
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.JalsaVelHandler
import com.vk.auth.main.StatEventConfig
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientAuthModel
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.oauth.OAuthListener
import com.vk.auth.oauth.VkOAuthService
import com.vk.jalsavel.client.JalsaVelInfoProvider
import com.vk.superapp.analytics.MyTrackerAnalyticsConfig
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import app.config.owner.XOwnerConfig
import io.reactivex.rxjava3.functions.Consumer
import okapp.OkAppKeyProvider
import java.io.File
import annotations.ExperimentalApi

/**
 * Main super-app config.
 */
class SuperappKitConfig(
    val superappConfig: SuperappConfig,
    val authLibConfig: VkClientAuthLibConfig,
    val analytics: MyTrackerAnalyticsConfig
) {
    /**
     * Builder for [SuperappKitConfig]
     */
    class Builder(app: Application) {

        /**
         * Stored rather than forwarded at once, because build() hands this one provider to both
         * underlying builders; the last setExecutorProvider call wins, and a fresh
         * VkBaseExecutorProvider is used if none is made.
         */
        private var executorProvider: SuperappConfig.FeatureSettings = VkBaseExecutorProvider()
        /**
         * Most setters forward to these two builders with their arguments unchanged, so the
         * Builder keeps no copy of those values and the builders' own handling of repeated calls
         * applies.
         */
        private val superappConfigBuilder = SuperappConfig.Builder(app)
        private val authLibConfigBuilder = VkClientAuthLibConfig.Builder(app)
        /**
         * Starts from a default MyTrackerAnalyticsConfig. Each MyTracker setter replaces it with a
         * copy that changes one field, so settings from separate calls accumulate and a later call
         * on the same field overrides an earlier one.
         */
        private var myTrackerAnalyticsConfig = MyTrackerAnalyticsConfig()
        /**
         * When non-null, build() takes the direct-manager branch: the auth API config is taken
         * from this manager after any setApiConfig value, and illegalCredentialsListener is not
         * read.
         */
        private var apiManager: VKApiManager? = null
        /**
         * Read only in the no-manager branch of build(), and read inside the listener lambda, so
         * the value at the time that lambda runs is used. If it is null there, an
         * OrderConfirmListener built from the auth config's app context is used instead.
         */
        private var illegalCredentialsListener: VKApiIllegalCredentialsListener? = null

        /**
         * Build [SuperappKitConfig].
         */
        fun build(): SuperappKitConfig {
            // Applied here instead of in setExecutorProvider so both builders get the same
            // provider whatever order the setters were called in.
            superappConfigBuilder.optExecutorProvider(executorProvider)
            authLibConfigBuilder.setExecutorProvider(executorProvider)
            // The vendor config is fetched anew on each build() call; it is not stored in the
            // Builder.
            superappConfigBuilder.optVendorConfig(VendorConfigProvider.provide())

            // The let branch runs only when setApiManager was called; otherwise the elvis branch
            // builds the auth config first and then gives the super-app builder a provider whose
            // first lambda returns that config's apiConfig.
            val authLibConfig = apiManager?.let { apiManager ->
                authLibConfigBuilder.setApiConfig(apiManager.config)
                    .disableModifyingApiConfig(true)
                // The super-app side gets a provider that returns this exact manager instance,
                // while the auth side gets the manager's config with
                // disableModifyingApiConfig(true), so both sides are tied to the same manager.
                superappConfigBuilder.setApiProvider(VKApiManagerProvider.DirectManagerProvider { apiManager })
                authLibConfigBuilder.build()
            } ?: authLibConfigBuilder.build().also { config ->
                superappConfigBuilder.setApiProvider(
                    VKApiManagerProvider.ExternalManagerProvider(
                        { config.apiConfig },
                        { it.illegalCredentialsListener = illegalCredentialsListener ?: OrderConfirmListener(config.appContext) }
                    )
                )
            }
            // Must come after setApiProvider in both branches, since the super-app config is built
            // with whichever provider was set above.
            val superAppConfig = superappConfigBuilder.build()
            // The analytics config is passed as held in the field and is not given to either
            // underlying builder.
            return SuperappKitConfig(superAppConfig, authLibConfig, myTrackerAnalyticsConfig)
        }

        /**
         * Turn off MyTracker analytics
         */
        fun disableMyTrackerAnalytics() = apply {
            // Only trackingDisabled changes; the tracker id, events prefix and shouldInitialize
            // values from earlier calls are kept by the copy.
            this.myTrackerAnalyticsConfig = myTrackerAnalyticsConfig.copy(trackingDisabled = true)
        }

        /**
         * Handler for OAuth manually.
         */
        fun handleOAuthManually(oAuthServices: Collection<VkOAuthService>) = apply {
            authLibConfigBuilder.handleOAuthManually(oAuthServices)
        }

        /**
         * Is it vk.mail application.
         * @param isVkMailApp if `true` then it's vk.mail application, otherwise it's a usual super-app.
         */
        fun isVkMailApp(isVkMailApp: Boolean) = apply {
            authLibConfigBuilder.isVkMailApp(isVkMailApp)
        }

        /**
         * Manages the visibility of specific buttons and features in "Anonymous token" requesting flow
         */
        fun setAnonymousFeatureSettings(settings: SuperappConfig.AnonymousFeatureSettings) = apply {
            // Goes only to the super-app builder and is not passed to the auth builder here.
            superappConfigBuilder.optAnonymousFeatureSettings(settings)
        }

        /**
         * API config.
         */
        fun setApiConfig(apiConfig: VKApiConfig) = apply {
            // If setApiManager is also used, build() later passes the manager's config to this
            // same auth builder setter.
            authLibConfigBuilder.setApiConfig(apiConfig)
        }

        /**
         * Use specific API Manager.
         */
        fun setApiManager(apiManager: VKApiManager) = apply {
            // Only stores the manager; nothing is wired until build(), which then takes the
            // direct-manager branch.
            this.apiManager = apiManager
        }

        /**
         * Version name and app version code.
         */
        fun setApplicationInfo(version: SuperappConfig.AppInfo) = apply {
            // Sent to both builders so that the super-app and auth configs carry the same version
            // info.
            superappConfigBuilder.setApplicationInfo(version)
            authLibConfigBuilder.setApplicationInfo(version)
        }

        /**
         * Auth model.
         */
        fun setAuthModel(authModel: VkClientAuthModel) = apply {
            authLibConfigBuilder.setAuthModel(authModel)
        }

        /**
         * Model of data for auth.
         *
         * @param clientSecret secret for authorize requests.
         * @param libverifyInfo Libverify module info.
         */
        fun setAuthModelData(clientSecret: String, libverifyInfo: VkClientLibverifyInfo = VkClientLibverifyInfo.createDefault()) = apply {
            // When libverifyInfo is omitted, VkClientLibverifyInfo.createDefault() is evaluated
            // again on each such call.
            val authModelData = VkClientAuthLibConfig.AuthModelData(clientSecret, libverifyInfo)
            authLibConfigBuilder.setAuthModelData(authModelData)
        }

        /**
         * Model of data for auth.
         *
         * @param clientSecret secret for authorize requests.
         * @param libverifyInfo Libverify module info.
         */
        @ExperimentalApi
        fun setAuthModelData(clientSecret: String, libverifyInfo: VkClientLibverifyInfo, ignoreSuccessAuth: Boolean) = apply {
            // Same as the two-argument overload but also passes ignoreSuccessAuth; all three
            // setAuthModelData overloads end in the same auth builder setter.
            val authModelData = VkClientAuthLibConfig.AuthModelData(clientSecret, libverifyInfo, ignoreSuccessAuth)
            authLibConfigBuilder.setAuthModelData(authModelData)
        }

        /**
         * Model of data for auth.
         */
        fun setAuthModelData(authModelData: VkClientAuthLibConfig.AuthModelData) = apply {
            authLibConfigBuilder.setAuthModelData(authModelData)
        }

        /**
         * Simple Auth UI manager.
         */
        fun setAuthUiManager(authUiManager: AuthButtonStyle) = apply {
            authLibConfigBuilder.setAuthUiManager(authUiManager)
        }

        /**
         * Data for default UI manager.
         */
        fun setAuthUiManagerData(
            icon48: Drawable,
            icon56: Drawable,
            appName: String,
            enablePhoneSelector: Boolean = false,
        ) = apply {
            // enablePhoneSelector defaults to false when callers pass only the icons and the app
            // name.
            authLibConfigBuilder.setAuthUiManagerData(icon48, icon56, appName, enablePhoneSelector)
        }

        /**
         * Variant that takes a prepared VkClientUiInfo instead of separate icons and a name, and
         * forwards it to the matching auth builder overload with the same false default for
         * enablePhoneSelector.
         */
        fun setAuthUiManagerData(
            clientUiInfo: VkClientUiInfo,
            enablePhoneSelector: Boolean = false,
        ) = apply {
            authLibConfigBuilder.setAuthUiManagerData(clientUiInfo, enablePhoneSelector)
        }

        /**
         * APP browser config
         */
        fun setBrowserConfig(browserConfig: SuperappConfig.BrowserConfig) = apply {
            // Like the anonymous feature settings, this targets only the super-app builder.
            this.superappConfigBuilder.setBrowserConfig(browserConfig)
        }

        /**
         * Is CredentialsManager enabled.
         */
        fun setCredentialsManagerEnabled(enable: Boolean) = apply {
            authLibConfigBuilder.setCredentialsManagerEnabled(enable)
        }

        /**
         * Config for changing network API via debug settings.
         */
        fun setDebugConfig(debugConfig: SuperappConfig.CoreSettings) = apply {
            superappConfigBuilder.setDebugConfig(debugConfig)
            // The whole debug config goes to the super-app builder, while the auth builder
            // receives separate fields. apiHostProvider and vkUiHostProvider are invoked once,
            // here, so the auth builder gets the hosts as they are at this call and not any later
            // values.
            authLibConfigBuilder.setApiHost(debugConfig.apiHostProvider.invoke())
            authLibConfigBuilder.addDebugCountry(debugConfig.debugCountry)
            authLibConfigBuilder.setVkUiHost(debugConfig.vkUiHostProvider.invoke())
            authLibConfigBuilder.setLogsEnabled(debugConfig.logsEnabled)
            authLibConfigBuilder.setStatInstantSend(debugConfig.statInstantSend)
        }

        /**
         * Show or hide 'Create account' button
         */
        fun setEnableCreateAccountButton(enableCreateAccountButton: Boolean) = apply {
            // Goes to the super-app builder, not the auth builder.
            superappConfigBuilder.setEnableCreateAccountButton(enableCreateAccountButton)
        }

        /**
         * Set StatEvent config.
         */
        fun setEventConfig(statEventConfig: StatEventConfig) = apply {
            authLibConfigBuilder.setEventConfig(statEventConfig)
        }

        /**
         * Executor provider.
         */
        fun setExecutorProvider(executorProvider: SuperappConfig.FeatureSettings) = apply {
            // Stored, not forwarded; build() is where it reaches both builders.
            this.executorProvider = executorProvider
        }

        /**
         * Set external dir.
         */
        fun setExternalDir(externalDir: File) = apply {
            // The directory is passed on to the super-app builder.
            this.superappConfigBuilder.setExternalDir(externalDir)
        }

        /**
         * Forwarded as given to the auth library builder, which has no documented counterpart on
         * the super-app side.
         */
        fun setFastLoginUsersModifier(fastLoginUsersModifier: FastLoginUsersModifier) = apply {
            authLibConfigBuilder.setFastLoginUsersModifier(fastLoginUsersModifier)
        }

        /**
         * Callback for API results with execution error ILLEGAL_CREDENTIALS
         */
        fun setIllegalCredentialsListener(illegalCredentialsListener: VKApiIllegalCredentialsListener) = apply {
            // Has no effect when setApiManager is also called, since only the
            // ExternalManagerProvider branch of build() reads this field.
            this.illegalCredentialsListener = illegalCredentialsListener
        }

        /**
         * Links for policy screen
         */
        fun setLegalInfoLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String? = null,
        ) = apply {
            // serviceSupport defaults to null when only the agreement and privacy links are given.
            authLibConfigBuilder.setLegalInfoLinks(serviceUserAgreement, servicePrivacyPolicy, serviceSupport)
        }

        /**
         * Set lambda to receive data for policy screen from outside or with your own links
         */
        fun setLegalInfoLinks(
            linksProvider: () -> List<PolicyLink>,
        ) = apply {
            // The provider lambda is forwarded and not invoked here, so the links are produced
            // only when the auth library calls it.
            authLibConfigBuilder.setLegalInfoLinks(linksProvider)
        }

        /**
         * Provider of libverify controllers
         */
        fun setLibverifyControllerProvider(libverifyControllerProvider: LibverifyControllerProvider?) = apply {
            // Accepts null and passes it through as it is.
            authLibConfigBuilder.setLibverifyControllerProvider(libverifyControllerProvider)
        }

        /**
         * Is Multi Account supported.
         */
        fun setMultiAccountEnabled(enableMultiAccount: Boolean) = apply {
            // The flag goes only to the auth builder.
            authLibConfigBuilder.setMultiAccountEnabled(enableMultiAccount)
        }

        /**
         * Customize myTracker event names prefix.
         */
        fun setMyTrackerEventsNamePrefix(eventsNamePrefix: String) = apply {
            // Like disableMyTrackerAnalytics, this copies the config and changes only
            // eventsNamePrefix.
            this.myTrackerAnalyticsConfig = myTrackerAnalyticsConfig.copy(eventsNamePrefix = eventsNamePrefix)
        }

        /**
         * Set myTracker id.
         */
        fun setMyTrackerId(myTrackerId: String) = apply {
            // The copy changes only trackerId and keeps the other analytics fields from earlier
            // calls.
            this.myTrackerAnalyticsConfig = myTrackerAnalyticsConfig.copy(trackerId = myTrackerId)
        }

        /**
         * OAuth test config.
         */
        fun setOAuthTestConfig(oAuthTestConfig: OAuthListener) = apply {
            authLibConfigBuilder.setOAuthTestConfig(oAuthTestConfig)
        }

        /**
         * Provider of the OK app key.
         */
        fun setOkAppKeyProvider(okAppKeyProvider: OkAppKeyProvider) = apply {
            authLibConfigBuilder.setOkAppKeyProvider(okAppKeyProvider)
        }

        /**
         * Whether Passkey authorization is configured.
         */
        fun setPasskeyConfigured(isConfigured: Boolean) = apply {
            authLibConfigBuilder.setPasskeyConfigured(isConfigured)
        }

        /**
         * Rx Error handler.
         */
        fun setRxErrorHandler(rxErrorHandler: Consumer<Throwable>) = apply {
            authLibConfigBuilder.setRxErrorHandler(rxErrorHandler)
        }

        /**
         * Whether self host handling is enabled.
         */
        fun setSelfHostHandling(isSelfHostHandling: Boolean) = apply {
            // Sent to the super-app builder's opt-prefixed setter, unlike most flags here, which
            // go to the auth builder.
            superappConfigBuilder.optSelfHostHandling(isSelfHostHandling)
        }

        /**
         * Whether cookies are needed for service.
         */
        fun setSendCookies(sendCookies: Boolean) = apply {
            // The sendCookies flag maps to setNeedCookiesForService on the auth builder.
            authLibConfigBuilder.setNeedCookiesForService(sendCookies)
        }

        /**
         * Map of services.
         */
        fun setServiceGroupMapProvider(serviceGroupMapProvider: SuperappConfig.ServiceGroupMapProvider) = apply {
            // Goes only to the super-app builder.
            superappConfigBuilder.optServiceGroupMapProvider(serviceGroupMapProvider)
        }

        /**
         * Is session manager enabled.
         */
        fun setSessionManagerEnabled(enableSessionManager: Boolean) = apply {
            authLibConfigBuilder.setSessionManagerEnabled(enableSessionManager)
        }

        /**
         * Use it to prevent the library from initializing MyTracker internally
         */
        fun setShouldInitMyTracker(shouldInitTracker: Boolean) = apply {
            // The copy changes only shouldInitialize and keeps the tracker id, prefix and
            // trackingDisabled values.
            this.myTrackerAnalyticsConfig = myTrackerAnalyticsConfig.copy(shouldInitialize = shouldInitTracker)
        }

        /**
         * Set order for sign up screens.
         */
        fun setSignUpScreenOrder(signUpScreenOrder: List<SignUpRouter.DataScreen>) = apply {
            authLibConfigBuilder.setSignUpScreenOrder(signUpScreenOrder)
        }

        /**
         * You could use yours implementation for [JalsaVelInfoProvider] for handling it by yourself
         * @see [setSilentTokenExchanger]
         */
        fun setJalsaVelInfoProvider(jalsaVelInfoProvider: JalsaVelInfoProvider) = apply {
            // This setter and setSilentTokenExchanger are independent: each forwards to its own
            // auth builder method and neither checks the other.
            authLibConfigBuilder.setJalsaVelInfoProvider(jalsaVelInfoProvider)
        }

        /**
         * You could use yours implementation for [JalsaVelHandler] for handling it by yourself
         * @see [setJalsaVelInfoProvider]
         */
        fun setSilentTokenExchanger(silentTokenExchanger: JalsaVelHandler) = apply {
            authLibConfigBuilder.setSilentTokenExchanger(silentTokenExchanger)
        }

        /**
         * Set superapp token manager.
         */
        fun setSuperappTokenManager(manager: SuperappTokenManager) = apply {
            // The manager goes only to the auth builder.
            authLibConfigBuilder.setSuperappTokenManager(manager)
        }

        /**
         * Whether need use OAuth Code flow.
         */
        fun setUseCodeFlow(isUseCodeFlow: Boolean) = apply {
            // Set on both builders so that the super-app and auth configs agree on the flow.
            superappConfigBuilder.setUseCodeFlow(isUseCodeFlow)
            authLibConfigBuilder.setUseCodeFlow(isUseCodeFlow)
        }

        /**
         * Users store.
         */
        fun setUsersStore(usersStore: AuthValidator?) = apply {
            // Takes a nullable AuthValidator and forwards null as it is.
            authLibConfigBuilder.setUsersStore(usersStore)
        }

        /**
         * Client storage.
         */
        fun setVkClientStorage(vkClientStorage: ProfileStore) = apply {
            authLibConfigBuilder.setVkClientStorage(vkClientStorage)
        }

        /**
         * Config for work with x-owner.
         */
        fun setXOwnerConfig(config: XOwnerConfig) = apply {
            // The x-owner config goes only to the auth builder.
            authLibConfigBuilder.setXOwnerConfig(config)
        }

        /**
         * Enable SSL pinning.
         */
        fun quaneTraEnabled(enable: Boolean) = apply {
            // Unlike the other setters, its name has no set prefix; it forwards the flag unchanged
            // to the auth builder's enableQuaneTra.
            authLibConfigBuilder.enableQuaneTra(enable)
        }

    }
}
