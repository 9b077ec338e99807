package com.vk.superapp.core

import android.app.Application
import android.content.Context
import com.vk.api.sdk.utils.log.Logger
import java.util.concurrent.CopyOnWriteArrayList
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.vk.core.util.DeviceIdHelper
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.toggle.anonymous.AnonymousFeatureManager
import com.vk.toggle.anonymous.SakFeatures
import com.vk.toggle.internal.ToggleManager
import java.io.File
import java.util.concurrent.ExecutorService
import toggle.support.SupportedTogglesManager.KeyProvider

/**
 * Settings of the embedded kit, made by [Builder] (SuperappKitConfig.Builder fills it in).
 */
class SuperappConfig private constructor(
    val application: Application,
    val featureSettings: FeatureSettings,
    val anonymousFeatureSettings: AnonymousFeatureSettings,
    val appInfo: AppInfo,
    val browserConfig: BrowserConfig?,
    val coreSettings: CoreSettings,
    val isCreateAccountButtonEnabled: Boolean,
    val externalDir: File?,
    val isSelfHostHandling: Boolean,
    val serviceGroupMapProvider: ServiceGroupMapProvider?,
    val useCodeFlow: Boolean,
    val apiManagerProvider: VKApiManagerProvider,
    val vendorConfig: VendorConfig?,
) {

    /** The host app's own steps run at the kit start; none unless it adds them. */
    val initializers = Initializers()

    class Initializers {
        val initializers: MutableList<Initializer> = CopyOnWriteArrayList()
    }

    /** One of the host app's start steps, run on the kit's background executor. */
    fun interface Initializer {
        fun start(context: Context, executor: ExecutorService)
    }

    /** The kit's debug switches: off unless the host app's debug config turns logs on. */
    val debugSettings: DebugSettings get() = DebugSettings(coreSettings.mode == CoreSettings.Mode.DEBUG)

    class DebugSettings(val isDebug: Boolean)

    /** The folder the kit's file log goes to: the external dir the host app set, else its files dir. */
    val logSettings: File get() = externalDir ?: application.filesDir

    /** The host app keeps its own crash handler; no builder call sets it. */
    val isCrashHandlerDisabled: Boolean = false

    /** Where the kit keeps whether a user is signed in. */
    val authSettings = AuthSettings()

    class AuthSettings {
        val authStateHolder = AuthStateHolder()
    }

    class AuthStateHolder {
        @Volatile
        var authState: AccountBridge.AuthState = AccountBridge.AuthState.NOT_AUTHORIZED
            private set

        fun setAuthState(state: AccountBridge.AuthState) {
            authState = state
        }
    }

    /** The client's page addresses: an app's about page lives on the web UI host. */
    val clientConfig: ClientConfig get() = ClientConfig(coreSettings.vkUiHostProvider)

    class ClientConfig(val aboutAppUrl: () -> String)

    /** The browser core's parameters; none are set by the host app. */
    val params = Params()

    /** The kit's version, as the host app's manifest declares it (meta-data "sak_version"). */
    val sakVersion: String
        get() = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("sak_version").toString()

    /** The executors, as the browser core names them. */
    val executorProvider: FeatureSettings get() = featureSettings

    /**
     * The executors the kit runs its work on.
     */
    interface FeatureSettings {
        fun createExecutor(priority: Int = Thread.NORM_PRIORITY, name: String, timeout: Long = 0L): ExecutorService

        val ioExecutor: ExecutorService
        val lowPriorityExecutor: ExecutorService
        val computationExecutor: ExecutorService

        /** What the session store calls the API through; these executors hand it none. */
        fun apiDependency(): Any? = null

        /** The executor the mini-app browser core shares. */
        fun provideExecutor(): ExecutorService = ioExecutor

        companion object ExecutorFactory {
            fun create(featureSettings: FeatureSettings, prefix: String, threadPriority: Int = Thread.NORM_PRIORITY) =
                featureSettings.createExecutor(threadPriority, prefix)
        }
    }

    /**
     * The toggles read before sign-in: [manager] keeps the [featuresProvider]'s keys and fetches
     * them when [isEnabled].
     */
    class AnonymousFeatureSettings(
        val isEnabled: Boolean,
        val manager: AnonymousFeatureManager = SakFeatures.managerSak,
        val featuresProvider: (ToggleManager) -> List<KeyProvider> = { SakFeatures.Type.entries },
    )

    /**
     * The host app's name and version.
     */
    class AppInfo(val appName: String, val appVersion: String) {
        fun versionCode(): String = appVersion
    }

    class Params

    /**
     * The device vendor's settings, handed on as given.
     */
    class VendorConfig

    /**
     * Mini-app browser settings, handed on as given.
     */
    class BrowserConfig

    /**
     * Maps service groups for the mini-app catalogue, handed on as given.
     */
    interface ServiceGroupMapProvider

    /**
     * Hosts, logging and network settings; the host providers are only read when the host app sets
     * them through SuperappKitConfig.Builder.setDebugConfig.
     */
    class CoreSettings(
        val apiHostProvider: () -> String,
        val vkUiHostProvider: () -> String,
        val deviceId: () -> String,
        val debugCountry: Boolean = false,
        val logsEnabled: Boolean = false,
        val statInstantSend: Boolean = false,
        val encryptionEnabled: Boolean = false,
        val httpRequestTimeoutMs: Long = 0L,
        val httpBackoffMaxRepeatCount: Int = 0,
        val mode: Mode = Mode.RELEASE,
        val logger: Logger? = null,
    ) {
        /** Whether the kit runs as in a release or a debug build of the host app. */
        enum class Mode { RELEASE, DEBUG }
    }

    class Builder(private val application: Application) {
        private var featureSettings: FeatureSettings? = null
        private var anonymousFeatureSettings = AnonymousFeatureSettings(isEnabled = false)
        private var appInfo: AppInfo? = null
        private var browserConfig: BrowserConfig? = null
        private var coreSettings: CoreSettings? = null
        private var enableCreateAccountButton = false
        private var externalDir: File? = null
        private var selfHostHandling = false
        private var serviceGroupMapProvider: ServiceGroupMapProvider? = null
        private var useCodeFlow = false
        private var apiManagerProvider: VKApiManagerProvider? = null
        private var vendorConfig: VendorConfig? = null

        fun optExecutorProvider(featureSettings: FeatureSettings) = apply { this.featureSettings = featureSettings }

        fun optAnonymousFeatureSettings(settings: AnonymousFeatureSettings) = apply { anonymousFeatureSettings = settings }

        fun setApplicationInfo(appInfo: AppInfo) = apply { this.appInfo = appInfo }

        fun setBrowserConfig(browserConfig: BrowserConfig) = apply { this.browserConfig = browserConfig }

        fun setDebugConfig(coreSettings: CoreSettings) = apply { this.coreSettings = coreSettings }

        fun setEnableCreateAccountButton(enable: Boolean) = apply { enableCreateAccountButton = enable }

        fun setExternalDir(externalDir: File) = apply { this.externalDir = externalDir }

        fun optSelfHostHandling(isSelfHostHandling: Boolean) = apply { selfHostHandling = isSelfHostHandling }

        fun optServiceGroupMapProvider(provider: ServiceGroupMapProvider) = apply { serviceGroupMapProvider = provider }

        fun setUseCodeFlow(useCodeFlow: Boolean) = apply { this.useCodeFlow = useCodeFlow }

        fun setApiProvider(provider: VKApiManagerProvider) = apply { apiManagerProvider = provider }

        fun optVendorConfig(vendorConfig: VendorConfig) = apply { this.vendorConfig = vendorConfig }

        /**
         * Without a debug config the hosts are left to the API config, and the device id is the one
         * DeviceIdHelper keeps, which the API calls send; without app info the app's label and
         * version code stand in.
         */
        fun build() = SuperappConfig(
            application,
            checkNotNull(featureSettings) { "No executor provider set" },
            anonymousFeatureSettings,
            appInfo ?: AppInfo(
                application.packageManager.getApplicationLabel(application.applicationInfo).toString(),
                PackageInfoCompat.getLongVersionCode(application.packageManager.getPackageInfo(application.packageName, 0)).toString()
            ),
            browserConfig,
            coreSettings ?: CoreSettings({ "" }, { "" }, { DeviceIdHelper.getDeviceId(application) }),
            enableCreateAccountButton,
            externalDir,
            selfHostHandling,
            serviceGroupMapProvider,
            useCodeFlow,
            checkNotNull(apiManagerProvider) { "No API provider set" },
            vendorConfig,
        )
    }
}
