/*
 * Application entry point that wires up locale, Sentry logging, the VK SuperappKit with VK ID
 * sign-in, and the Dagger application component during onCreate, and keeps a weak handle on the
 * current activity. onCreate order matters: Hilt injection happens in super.onCreate, so the
 * injected offerwall repository exists before initVK installs the token exchanger that calls it.
 * appComponent is assigned last, so the component getter and injectCancelQueueService only work
 * after onCreate has finished. initVK performs the kit's startup by hand inside one lock: bridges,
 * API host, auth, toggles, background tasks and crash handler.
 */
package games.my.cloud

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import androidx.work.Configuration
import apihost.ApiHostHolder
import apihost.HostListeners
import com.my.tracker.obfuscated.MultiActionRunnable
import com.vk.api.sdk.VK
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.JalsaVelHandler
import com.vk.auth.main.VkClientUiInfo
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.SuperappInitializer
import com.vk.superapp.SuperappKitConfig
import com.vk.superapp.SuperappKitFactory
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.utils.WebLogger
import com.vk.toggle.anonymous.SakFeatures
import androidx.appcompat.content.res.AppCompatResources
import crash.report.VkCrashHandler
import dagger.hilt.android.HiltAndroidApp
import dagger.internal.DoubleCheck
import games.my.cloud.base.ActivityInjector
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.CloudGamesException
import games.my.cloud.base.DaggerApplication
import games.my.cloud.feature_game_open.queue.CancelQueueService
import games.my.cloud.feature_game_open.queue.CancelQueueServiceInjector
import games.my.cloud.feature_game_open.queue.CancelQueueService_MembersInjector
import games.my.cloud.featureroot.di.ApplicationComponent
import games.my.cloud.featureroot.di.DaggerApplicationComponent
import games.my.cloud.remotedata.data.ConnectVKData
import games.my.cloud.repositories.games.GamesRepositoryImpl
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository
import games.my.cloud.tracker.Tracker
import hostconfig.DefaultHost
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.android.timber.SentryTimberIntegration
import kotlinx.coroutines.runBlocking
import net.dranevik.android.PlaykeyMainActivity
import app.intent.QueuePreferenceStorage
import timber.log.Timber
import workers.InjectingWorkerFactory
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class ThisApp : Hilt_ThisApp(), Configuration.Provider, DaggerApplication, ActivityHolder,
    CancelQueueServiceInjector {

    /**
     * Assigned at the end of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: ApplicationComponent
    @Inject
    lateinit var workerFactory: InjectingWorkerFactory
    @Inject
    lateinit var offerwallRepository: OfferwallTasksRepository

    /**
     * Casts the component on each read and throws CloudGamesException when it does not implement
     * the activity injector.
     */
    override val component: ActivityInjector<PlaykeyMainActivity> get() {
        @Suppress("UNCHECKED_CAST")
        return (appComponent as? ActivityInjector<PlaykeyMainActivity>)
            ?: throw CloudGamesException("DI Exception")
    }

    /**
     * Builds a new configuration on every read, always around the Hilt-injected worker factory.
     */
    override val workManagerConfiguration get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * Held weakly so this long-lived object does not keep a finished activity in memory.
     */
    private var savedActivity: WeakReference<Activity>? = null

    /**
     * Passing null clears the reference rather than storing an empty WeakReference.
     */
    override fun setActivity(activity: Activity?) {
        this.savedActivity = activity?.let { WeakReference(it) }
    }

    /**
     * Returns null when nothing was set, when it was cleared, or after the activity has been
     * garbage-collected.
     */
    fun getActivity(): Activity? = savedActivity?.get()

    override fun injectCancelQueueService(service: CancelQueueService) {
        // Assumes the concrete generated component class and fails with ClassCastException
        // otherwise.
        val component = appComponent as DaggerApplicationComponent.ApplicationComponentImpl
        // A new GamesRepositoryImpl is built per call from the component's providers. The Tracker
        // is wrapped lazily, so it is only created on first use and then reused.
        CancelQueueService_MembersInjector.injectGamesRepository(
            service,
            GamesRepositoryImpl(
                component.cloudApiProvider.get(),
                component.gamesDaoProvider.get(),
                component.authRepositoryProvider.get(),
                QueuePreferenceStorage(component.preferencesFabricProvider.get()),
                DoubleCheck.lazy<Tracker>(component.trackerProvider)
            )
        )
    }

    /**
     * Sentry's start metrics bracket the rest of the method, so they measure injection, logging
     * and VK setup.
     */
    override fun onCreate() {
        // Record the application start time for the Sentry app start metrics
        AppStartMetrics.onApplicationCreate(this)
        // Hilt injects workerFactory and offerwallRepository here, and initVK depends on the
        // latter.
        super.onCreate()

        setRuLocale()
        initLogging()
        initVK()

        // Built after initVK, so nothing in the VK setup may touch appComponent.
        appComponent = DaggerApplicationComponent.builder()
            .applicationContext(this)
            .build()

        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun initLogging() {
        // With the Timber integration, Timber logs at ERROR and above become Sentry events, and
        // INFO and above become breadcrumbs.
        SentryAndroid.init(this) { options: SentryAndroidOptions ->
            options.addIntegration(SentryTimberIntegration(SentryLevel.ERROR, SentryLevel.INFO))
        }
        // The tag lets Sentry reports be told apart by TV and mobile build.
        Sentry.setTag("version", if (BuildConfig.IS_TV) "CloudTV" else "CloudMobile")
    }

    private fun setRuLocale() {
        resources.configuration.setLocale(Locale.forLanguageTag("ru-RU"))
    }

    /**
     * Skipped entirely on TV builds, and also when the logo drawable cannot be loaded, so no VK
     * kit exists in either case.
     */
    private fun initVK() {
        if (BuildConfig.IS_TV) return
        val clientSecret = getString(R.string.vk_client_secret)
        val logo = AppCompatResources.getDrawable(
            this,
            R.drawable.ic_quantum_logo_vkid_28
        ) ?: return
        // Uses the app name and VK's version code as text, for example a code of 42 becomes "42".
        val superappApplicationInfo = SuperappConfig.AppInfo(getString(R.string.GameClickup), VK.appVersionCode(this).toString())
        // Code flow is enabled below, so the value arriving in user.token is passed to the backend
        // as a code to exchange.
        val config = SuperappKitConfig.Builder(this)
            .setAuthModelData(
                clientSecret, VkClientLibverifyInfo.createDefault()
            )
            .setAuthUiManagerData(
                VkClientUiInfo(
                    logo,
                    logo,
                    getString(R.string.GameClickup)
                )
            )
            .setLegalInfoLinks(
                servicePrivacyPolicy = getString(R.string.connect_privacy_policy_url),
                serviceUserAgreement = getString(R.string.connect_terms_of_use_url)
            )
            .setApplicationInfo(superappApplicationInfo)
            .setSilentTokenExchanger(object : JalsaVelHandler {
                // Blocks the calling thread until the backend call finishes, because the handler
                // must return a result synchronously.
                override fun authenticate(user: JalsaVelInfo, source: JalsaVelSource?): JalsaVelHandler.JalsaVelResult {
                    var token = ""
                    // -1 marks failure. If connectVk throws, userId stays -1 and token stays
                    // empty.
                    var userId: Long = -1
                    runBlocking {
                        try {
                            val connectData: ConnectVKData = offerwallRepository.connectVk(
                                code = user.token,
                                deviceId = user.uuid
                            )

                            token = connectData.accessToken
                            userId = connectData.vkUserId.toLong()
                        } catch (e: Exception) {
                            Timber.d("VK ID connect failed: $e")
                        }
                    }
                    // Any exception, or a backend user id of -1, yields an Error with the
                    // user-facing message and no successful token.
                    if (userId == -1L) {
                        return JalsaVelHandler.JalsaVelResult.Error(
                            getString(R.string.user_has_to_auth),
                            Throwable("VK Connect method failed"),
                            false
                        )
                    }
                    return JalsaVelHandler.JalsaVelResult.Success(token, userId)
                }
            })
            .setUseCodeFlow(true)
            .disableMyTrackerAnalytics()
            .build()

        // Set up the SuperappKit bridges and start the kit with this config
        val browserBridges = SuperappInitializer.BridgesCore(
            com.vk.superapp.browser.ui.router.DefaultSuperappUiRouter(),
            com.vk.superapp.bridges.DefaultSuperappUiDesignBridge()
        )
        val bridgesFactory = SuperappKitFactory.Builder(config)
        // The auth bridge receives the factory's own appId before the bridges are gathered.
        bridgesFactory.authBridge.appId = bridgesFactory.appId
        val bridges = SuperappInitializer.ExternalBridges(
            bridgesFactory.jsBridge,
            bridgesFactory.authBridge,
            bridgesFactory.cacheBridge,
            bridgesFactory.threadBridge,
            bridgesFactory.analyticsBridge,
            bridgesFactory.uiBridge,
            bridgesFactory.deviceBridge,
            bridgesFactory.imageBridge,
            bridgesFactory.networkBridge,
            bridgesFactory.advertisementBridge,
            bridgesFactory.sentryConfig,
            bridgesFactory.sessionBridge,
            bridgesFactory.storageBridge,
            bridgesFactory.shareBridge
        )
        // A second call throws before the lock is taken. Inside the lock, a repeat check only logs
        // a warning.
        if (SuperappInitializer.initialized) {
            throw IllegalStateException("SuperappKit was already initialized!")
        }
        // Serialises initialisation on the factory singleton, so the steps below run once.
        synchronized(SuperappKitFactory.INSTANCE) {
            if (SuperappInitializer.initialized) {
                WebLogger.logWarning("SuperappKit was already initialized!")
            } else {
                // Throws ClassCastException if the configured context is not the Application.
                val application = config.authLibConfig.appContext as Application
                com.vk.core.util.AppHolder.application = application
                // Timing failures are swallowed so they cannot stop initialisation.
                runCatching {
                    val performanceChecker = com.vk.superapp.perf.time.InitializationPerformanceChecker.INSTANCE
                    performanceChecker.startTime = SystemClock.elapsedRealtime()
                    performanceChecker.log("Start = " + performanceChecker.startTime)
                }
                SuperappInitializer.init(config.superappConfig, browserBridges, bridges)
                val defaultHost = DefaultHost.value
                val core = SuperappApiCore
                val hostSetter = core::setVKHostInternal
                val ioExecutorService = config.superappConfig.featureSettings.ioExecutor
                // The holder starts on the default host and keeps the API core's setter and IO
                // executor for later host changes.
                ApiHostHolder.host = defaultHost
                ApiHostHolder.defaultHost = defaultHost
                ApiHostHolder.hostSetter = hostSetter
                ApiHostHolder.ioExecutorService = ioExecutorService
                // Unless the app handles hosts itself, the holder listens for host changes and is
                // applied the default host at once.
                if (!config.superappConfig.isSelfHostHandling) {
                    val setHost = ApiHostHolder::setHost
                    SuperappApiCore.hostListeners.listeners.add(setHost)
                    setHost(DefaultHost.value)
                }
                VkClientAuthLib.n(config.authLibConfig)
                val executor = config.superappConfig.featureSettings.lowPriorityExecutor
                // Tasks submitted to the low-priority executor are not awaited, and their futures
                // are discarded.
                executor.submit(MultiActionRunnable(application, 3, config))
                val anonymousFeatureSettings = config.superappConfig.anonymousFeatureSettings
                val logger = com.vk.superapp.toggles.AnonymousToggleTrackingLogger
                // Runs inline, before the host feature check further down.
                com.vk.superapp.toggles.AnonymousFeatureManagerInitializer(config.superappConfig.application, com.vk.superapp.ToggleTrackingConfig(logger))
                    .initialize(com.vk.superapp.toggles.AnonymousFeatureManagerState(anonymousFeatureSettings))
                executor.submit(com.vk.superapp.DispatchRunnable(0, config))
                val appInfo = config.superappConfig.appInfo
                // Session statistics start on the browser core's executor rather than the
                // low-priority one.
                SuperappBrowserCore.executor().execute(com.vk.superapp.stats.SessionStatInitializer(application, appInfo))
                executor.submit(com.vk.superapp.SuperappInitTask())
                // Replaces whatever default uncaught-exception handler is installed at this point.
                // If building the user agent fails, the previous handler stays.
                if (!config.superappConfig.isCrashHandlerDisabled) {
                    runCatching {
                        val userAgent = com.vk.auth.oauth.UserAgentHelper.buildUserAgent(application)
                        Thread.setDefaultUncaughtExceptionHandler(VkCrashHandler(userAgent))
                    }
                }
                // Ends the timing started above; failures are ignored.
                runCatching {
                    com.vk.superapp.perf.time.InitializationPerformanceChecker.INSTANCE.stop(application)
                }
                // The feature toggle picks between the two hosts, overriding the default host
                // applied earlier.
                if (!config.superappConfig.isSelfHostHandling) {
                    val host = if (SakFeatures.Type.FEATURE_CHOOSE_HOST.hasFeatureEnabled()) "vk.ru" else "vk.com"
                    SuperappApiCore.setHost(host)
                }
                // The final background task is queued last, after every synchronous step has run.
                executor.submit(androidx.media3.ui.KitInitFinishTask(2, application))
            }
        }
    }
}
