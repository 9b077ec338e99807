/*
 * Sets up the superapp SDK in one pass from a SuperappConfig and two groups of bridges supplied by
 * the host app. init stores the config, starts DI and configures the dependency graph. It then
 * registers plain and encrypted preferences, the core mode, an optional logger and the lifecycle
 * dispatcher. Next it copies the bridges into SuperappBridges, checks that an account manager id
 * is present and starts analytics. Finally it runs the registered custom initializers on a
 * background executor and sets initialized.
 */
package com.vk.superapp

import superapp.util.AppUtils
import android.app.Application
import android.content.Context
import android.content.res.Resources
import bridges.SuperappBridges
import com.vk.api.sdk.utils.log.Logger
import com.vk.core.preference.Preference
import com.vk.core.preference.crypto.EncryptedPreferencesHelper
import com.vk.core.preference.crypto.EncryptedPreferencesHolder
import com.vk.core.util.PreferenceFactory
import com.vk.di.initDi
import com.vk.di.internal.contextScopeFactory
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.bridges.AdBridge
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.bridges.LinksBridge
import com.vk.superapp.bridges.SharingBridge
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappImageBridge
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.VideoBridge
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.extensions.getApplicationMetaData
import com.vk.superapp.core.utils.WebLogger
import dicontext.DiContexts
import support.ApiMapper
import payments.GooglePayTapAndPay
import common.CoreSettingsState
import ui.DefaultInternalUiBridge
import location.LocationBridge
import com.vk.superapp.bridges.SuperappSvgQrBridge

/**
 * Класс отвечающий за инициализацию суперапп функционала
 */
@Suppress("LongMethod")
object SuperappInitializer {

    /**
     * Set as the first step of init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: SuperappConfig

    @JvmField
    @Volatile
    var initialized = false

    /**
     * Must run once before SDK features are used; a second call repeats every step, for example
     * adding one more logger adapter each time.
     */
    @JvmStatic
    public fun init(
        config: SuperappConfig,
        bridgesCore: BridgesCore,
        externalBridges: ExternalBridges
    ) {
        this@SuperappInitializer.config = config

        SuperappApiCore.config = config

        val context = config.application
        val applicationHolder = ApplicationHolder(context)
        // DI is initialised before DiContexts.of and the graph configuration below, which work on
        // that DI setup.
        initDi()

        val diContext = DiContexts.of(context)
        // The configurer is built around the application holder and then invoked with the scope
        // factory of this application's DI context.
        DependencyGraphConfigurer(applicationHolder)(
            contextScopeFactory(diContext)
        )

        // Assigned before registerEncryptedPreferences, which calls
        // SuperappBrowserCore.executor().
        SuperappBrowserCore.settings = config

        // Plain preferences are registered before the encrypted ones.
        registerPreference(context)
        registerEncryptedPreferences(context, config)

        CoreSettingsState.mode = config.coreSettings.mode
        registerWebLogger(config.coreSettings)

        // Casting the application context to Application throws ClassCastException if it is of
        // another type.
        with(AppLifecycleDispatcher) { register(context.applicationContext as Application) }

        // Copies each supplied bridge into its SuperappBridges slot; the second block below reads
        // analyticsBridge from here.
        SuperappBridges.run {
            uiRouterBridge = bridgesCore.uiRouter
            uiDesignBridge = bridgesCore.uiFactory
            imageBridge = bridgesCore.uiImage

            analyticsBridge = externalBridges.analytics
            apiBridge = externalBridges.api
            authBridge = externalBridges.auth
            storageHelper = externalBridges.googlePayTransactions

            settingsStore = externalBridges.googlePayTapAndPay

            internalUiBridge = externalBridges.internalUi
            linksBridge = externalBridges.linksBridge
            superappSvgQrBridge = externalBridges.svgQrBridge
            dataBridge = externalBridges.locationBridge
            adBridge = externalBridges.adBridge
            sentryConfig = externalBridges.shortcutBridge
            sharingBridge = externalBridges.lottieBridge
            purchasesBridge = externalBridges.purchasesBridge
        }
        SuperappBridges.run {
            // Resources.NotFoundException while reading the id is handled as an unset id, so a
            // missing resource and a blank value both fail the check below.
            val isAccMIdSet = try {
                AppUtils.getAccountManagerId(
                    this@SuperappInitializer.config.application.getApplicationMetaData()
                ).isNotBlank()
            } catch (e: Resources.NotFoundException) {
                false
            }
            // check throws IllegalStateException with this message, stopping init before analytics
            // starts and before initialized becomes true.
            check(isAccMIdSet) {
                "You must override vk_account_manager_id string. See doc for details"
            }

            analyticsBridge.initialize(context)
        }

        // Initialize all custom registered initializers for SuperappSDK
        config.featureSettings.run {
            // A single executor, created with the SAK_device_id prefix, is shared by every custom
            // initializer.
            val background = SuperappConfig.FeatureSettings.ExecutorFactory.create(this, "SAK_device_id")
            // start is called for each registered initializer in list order; an empty list simply
            // skips this step.
            config.initializers.initializers.onEach {
                it.start(context = config.application, executor = background)
            }
        }

        initialized = true
    }

    /**
     * The encryption flag is set before both initialize calls, and each call is given
     * SuperappBrowserCore.executor().
     */
    private fun registerEncryptedPreferences(context: Context, config: SuperappConfig) {
        EncryptedPreferencesHelper.encryptionEnabled = config.coreSettings.encryptionEnabled
        EncryptedPreferencesHelper.initialize(
            context = context,
            executorService = SuperappBrowserCore.executor()
        )
        EncryptedPreferencesHolder.initialize(context, SuperappBrowserCore.executor())
    }

    private fun registerPreference(context: Context) {
        Preference.initialize(context)
        Preference.storage = PreferenceFactory.create(context)
    }

    /**
     * Adds an adapter around the configured logger to the WebLogger sink; when no logger is
     * configured, nothing is registered.
     */
    private fun registerWebLogger(coreSettings: SuperappConfig.CoreSettings) {
        val webLogger: Logger? = coreSettings.logger
        if (webLogger != null) {
            WebLogger.sink.loggers.add(WebLogger.LoggerAdapter(webLogger))
        }
    }

    /**
     * The UI bridges init copies into SuperappBridges; uiImage falls back to
     * DefaultSuperappUiBridge when it is not given.
     */
    public data class BridgesCore(
        val uiRouter: SuperappUiRouterBridge,
        val uiFactory: SuperappUiDesignBridge,
        val uiImage: SuperappImageBridge = DefaultSuperappUiBridge
    )

    /**
     * Host-supplied bridges that init assigns to SuperappBridges slots, in several cases to a slot
     * whose name differs from the parameter name.
     */
    public data class ExternalBridges(
        val auth: AccountBridge,
        val api: AuthResultCallbacks,
        val googlePayTapAndPay: GooglePayTapAndPay,
        val googlePayTransactions: ApiMapper,
        val analytics: SuperappAnalyticsBridge,
        val internalUi: DefaultInternalUiBridge,
        val linksBridge: LinksBridge,
        val svgQrBridge: SuperappSvgQrBridge,
        val locationBridge: LocationBridge,
        val adBridge: AdBridge,
        val shortcutBridge: io.sentry.config.KindConfig,
        val lottieBridge: SharingBridge,
        val purchasesBridge: SuperappPurchasesBridge,
        val videoBridge: VideoBridge
    )
}
