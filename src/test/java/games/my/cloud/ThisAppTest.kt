/*
 * Checks the manifest's application under Robolectric: its Hilt component and WorkManager factory,
 * the kit's start and component graph, connectivity reaching the network manager, the start
 * through RootActivity to onboarding, a queue dialog after sign-in, and the notification's
 * queue-cancel service. One CloudApiServer is started for the class before the application exists,
 * and tests add answers to it as they go. waitFor drives the main looper against a deadline
 * because the app works on its own threads. signIn uses the workflow from the app's generated
 * component, so later requests carry its access token.
 */
package games.my.cloud

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.vk.auth.multiaccount.MultiaccountModel
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.feature_game_open.queue.CancelQueueService
import games.my.cloud.feature_game_open.queue.GameQueueSaveDialogFragment
import com.vk.core.utils.newtork.NetworkManager
import com.vk.core.utils.newtork.NetworkStatus
import com.vk.di.getComponent
import com.vk.dto.common.id.UserId
import com.vk.superapp.SuperappInitializer
import com.vk.superapp.browser_events.VkAppEvent
import com.vk.superapp.browser_events.di.BrowserEventsComponent
import com.vk.superapp.statinteractor.impl.di.StatInteractorComponentImpl
import games.my.cloud.feature_onboarding.OnboardingFragment
import games.my.cloud.featureroot.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import scopes.ScopeHolder
import sessions.SessionComponent
import statinteractor.StatInteractorComponent
import stubs.cloud.CloudApiServer
import java.time.Duration

/** The manifest's application with its Hilt component, over the cloud API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThisAppTest {
    /**
     * Robolectric has already created this application and run its onCreate before each test,
     * which the second-start check below relies on.
     */
    private val app = ApplicationProvider.getApplicationContext<ThisApp>()

    @Test
    fun startInjectsTheAppAndHandsWorkManagerTheInjectedFactory() {
        // Identity, not equality: the configuration must hand WorkManager the very factory that
        // was injected into the app.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        assertTrue(app.component is games.my.cloud.featureroot.di.DaggerApplicationComponent.ApplicationComponentImpl)
    }

    @Test
    fun startInitializesTheKitWithItsComponentGraphAndRefusesASecondStart() {
        assertTrue(SuperappInitializer.initialized)
        assertTrue(getComponent(ScopeHolder.wrap(this), StatInteractorComponent::class) is StatInteractorComponentImpl)
        // the browser's event bus, bound by the configurer, hands a posted event to its subscriber
        val bus = getComponent(ScopeHolder.wrap(this), BrowserEventsComponent::class).vkAppEventBus
        // The observer subscribes before the event is posted, so the event is recorded when it is
        // sent.
        val heard = bus.events.test()
        bus.events.onNext(VkAppEvent.VK_APP_FAVORITE_STATUS_CHANGED)
        heard.assertValue(VkAppEvent.VK_APP_FAVORITE_STATUS_CHANGED)
        // the kit's session component is the session store: a saved session is read back
        val sessions = getComponent(ScopeHolder.wrap(this), SessionComponent::class)
        sessions.sessionWriter().saveSession(
            MultiaccountModel(MultiaccountModel.UserInfo(UserId(5L)), MultiaccountModel.TokenInfo("t5", 60, 1L)), true
        )
        assertEquals("t5", sessions.sessionRepository().getSessionInfo().accessToken.value)
        // Calling onCreate again re-runs the kit's initialization, which the kit refuses because
        // the first start already initialized it.
        val e = assertThrows(IllegalStateException::class.java) { app.onCreate() }
        assertEquals("SuperappKit was already initialized!", e.message)
    }

    // The kit's start has the UI kit's network manager watch the connection: a change reaches its listeners.
    @Test
    fun aConnectivityChangeReachesTheNetworkManagersListeners() {
        // Subscribed first so every status is recorded; only the latest value is compared after
        // each callback.
        val heard = NetworkManager.statusSubject.test()
        // All callbacks the app's start registered on the shadow ConnectivityManager are called,
        // so whichever belongs to the network manager receives the change.
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(7)
        callbacks.forEach { it.onLost(network) }
        assertEquals(NetworkStatus.Lost, heard.values().last())
        // A network with both INTERNET and VALIDATED capabilities is expected to be reported as
        // Available.
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        callbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        assertEquals(NetworkStatus.Available, heard.values().last())
    }

    /** Runs the main looper, its clock going on, until [done] holds while the app works on its own threads. */
    private fun waitFor(what: () -> Any?, done: () -> Boolean) {
        // Deadline of 10 s; on timeout, check throws an IllegalStateException whose message shows
        // what() at that moment.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "still ${what()}" }
            // idleFor advances the looper's clock by 50 ms so delayed messages run; the 5 ms sleep
            // gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The README's start: the manifest's providers (the Firebase app the analytics binding reads), then RootActivity. */
    private fun startToTheFirstScreen(): NavHostFragment {
        // The cast fails with ClassCastException if the launched activity is not a RootActivity.
        val activity = Start.launch() as RootActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The navigation host's primary fragment is the current destination; the wait ends once it
        // is the onboarding screen.
        waitFor({ host.childFragmentManager.primaryNavigationFragment }) { host.childFragmentManager.primaryNavigationFragment is OnboardingFragment }
        return host
    }

    @Test
    fun rootActivityIsBuiltByTheComponentAndLeadsFromTheSplashToTheFirstScreen() {
        // Passes when the start reaches onboarding before waitFor's deadline.
        startToTheFirstScreen()
    }

    /** The texts that a window's views draw through Compose. */
    private fun texts(view: View): List<String> =
        (view as? ViewRootForTest)?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } +
            (view as? ViewGroup)?.children?.toList().orEmpty().flatMap(::texts)

    @Test
    fun aQueueRefusedWhileTheUsersOtherGameRunsAsksInWordsToEndIt() {
        // Posts Compose's frame callback again, in case an earlier test in this sandbox left a
        // frame requested and screens would otherwise never recompose.
        HiltFragmentHost.wakeComposeFrames()
        val host = startToTheFirstScreen()
        signIn()
        // Registered before the queue screen is opened.
        server.answer("POST", "api/pingtest", """{"play_url":"ping"}""")
        (host.requireActivity() as RootActivity).navigation.navigateTo(R.id.queueScreenFragment,
            bundleOf("gameId" to 9, "gameName" to "Doom", "playedMinutes" to 25, "status" to "active"))
        // Assigned inside the wait's condition, so both the timeout message and the final
        // assertion see the last texts that were read.
        var shown = emptyList<String>()
        waitFor({ shown }) {
            // Empty until the last fragment is the queue dialog and its window has laid out text,
            // so the wait keeps going until then.
            shown = (host.childFragmentManager.fragments.last() as? GameQueueSaveDialogFragment)?.dialog?.window?.decorView?.let(::texts).orEmpty()
            shown.isNotEmpty()
        }
        // The list of texts is passed as the message, so a failure shows everything that was on
        // the dialog.
        assertTrue(shown.toString(), shown.containsAll(listOf("Another game is still running", "Game: Doom", "Played: 25 min", "End it and go on", "Go back")))
    }

    /** Signs in through the app's own sign-in workflow, as the SSO redirect does. */
    private fun signIn() {
        // The token reply must be in place before signIn sends the code.
        server.answer("POST", "oauth/token", """{"user_id":"u5","access_token":"a5","access_token_expires_in":3600,
            "refresh_token":"r5","refresh_token_expires_in":86400}""")
        // Takes the workflow from the app's own generated singleton component instead of building
        // one.
        val workflow = `DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl`.getAuthWorkflowImplProvider(
            app.generatedComponent() as `DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl`).get()
        // tickCountDown moves the state to OuterAuthInProgress, whose secret signIn needs. Without
        // it, the cast on the next line fails.
        workflow.tickCountDown()
        workflow.signIn("c5", (workflow.state.value as AuthWorkflow.OuterAuthInProgress).secret)
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s; check fails without a message if the workflow never
        // logs in.
        while (!workflow.isLoggedIn) { check(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    @Test
    fun queueServiceOfTheNotificationIsInjectedByTheAppAndLeavesTheQueue() {
        // Signing in first makes the service's request carry the access token a5.
        signIn()
        server.answer("DELETE", "api/queue/delete/", "")
        val service = Robolectric.buildService(CancelQueueService::class.java).create().startCommand(0, 1).get()
        val end = System.currentTimeMillis() + 10_000
        // Waits until the service has stopped itself, as the shadow records.
        while (!shadowOf(service).isStoppedBySelf) { check(System.currentTimeMillis() < end); Thread.sleep(20) }
        // single throws unless exactly one DELETE reached the queue path. Its access-token header
        // must be the one from signIn.
        assertEquals("a5", server.requests.single { it.method == "DELETE" && it.path.endsWith("api/queue/delete/") }.headers["access-token"])
    }

    companion object {
        /**
         * Set once in startCloudApi and shared by every test in the class, so answers added by one
         * test stay registered for later ones.
         */
        private lateinit var server: CloudApiServer

        /** Started before the application is created, which builds its network client as it starts. */
        @JvmStatic
        @BeforeClass
        fun startCloudApi() {
            server = CloudApiServer().answer("GET", "api/users/check_geo/", "")
            System.setProperty("gamehost.url", server.url)
        }
    }
}
