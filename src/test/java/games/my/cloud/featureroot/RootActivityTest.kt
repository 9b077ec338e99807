/*
 * Robolectric tests that start RootActivity as the app does and follow it through the splash,
 * onboarding, library, sign-in, queue, purchase, settings, feedback and deep links. The
 * application's component maps each view model class to a factory over one CloudGraph and
 * RootNavigation. RootActivity's members are injected from that same graph, so screens and
 * activity share the server script, the store and the repositories. launch scripts the geo check,
 * banners and profile, builds the activity and idles; tests then act through views or Compose
 * semantics and wait on the shown screen or requests.
 */
package games.my.cloud.featureroot

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.my.tracker.MyTracker
import app.feedback.FeedbackRepositoryImpl
import app.intent.ScreenStatPreferenceStorage
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.BaseViewModel_MembersInjector
import games.my.cloud.base.ErrorGlobalTypes
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.base.common_screens.CommonSuccessViewModel
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.feature_splash.SplashViewModel
import games.my.cloud.feature_splash.SplashViewModel_Factory
import games.my.cloud.feature_library.LibraryFragment
import games.my.cloud.feature_library.category.LibraryCategoryFragment
import games.my.cloud.feature_library.category.LibraryCategoryViewModel
import games.my.cloud.feature_library.category.LibraryCategoryViewModel_Factory
import games.my.cloud.feature_game_open.game_card.GameCardFragment
import games.my.cloud.feature_game_open.game_card.GameCardViewModel
import games.my.cloud.feature_game_open.game_card.GameCardViewModel_Factory
import games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel
import games.my.cloud.feature_game_open.overlimits.OverlimitsViewModel_Factory
import entities.GameCachedItem
import entities.GameEntity
import games.my.cloud.repositories.launchers.LaunchersRepositoryImpl_Factory
import games.my.cloud.repositories.reward.CheckEventRepoImpl_Factory
import games.my.cloud.base.commonmodels.GameCategoryType
import promocode.PairRemoteDataSetImpl
import games.my.cloud.feature_offerwall.main.OfferwallViewModel
import games.my.cloud.feature_offerwall.main.OfferwallViewModel_Factory
import games.my.cloud.repositories.offerwall.OfferwallTaskRepositoryImpl_Factory
import games.my.cloud.repositories.settings.SettingsRepoImpl_Factory
import promocode.ConnectVKRemoteDataSetImpl
import games.my.cloud.feature_library.LibraryViewModel
import games.my.cloud.feature_library.LibraryViewModel_Factory
import games.my.cloud.feature_onboarding.OnboardingFragment
import games.my.cloud.feature_game_open.queue.GameQueueFragment
import games.my.cloud.feature_game_open.queue.GameQueueViewModel
import games.my.cloud.feature_game_open.queue.GameQueueViewModel_Factory
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.feature_onboarding.OnboardingViewModel
import games.my.cloud.feature_onboarding.OnboardingViewModel_Factory
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl_Factory
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.broadcast.BroadcastRepositoryImpl
import app.feedback.ReviewStore
import app.settings.SharedPrefsSettingsStore
import onboarding.OnboardingRepositoryImpl
import promocode.BroadcastRemoteDataSetImpl
import games.my.cloud.localdata.prefs.OnboardingPreferencesImpl
import kotlinx.coroutines.flow.MutableStateFlow
import stat.StatRepositoryImpl
import games.my.cloud.base.common_screens.CommonSuccessFragment
import games.my.cloud.feature_splash.SplashFragment
import games.my.cloud.feature_feedback.eval.EvaluateFragment
import games.my.cloud.feature_feedback.eval.EvaluateViewModel
import games.my.cloud.feature_feedback.eval.EvaluateViewModel_Factory
import games.my.cloud.repositories.CloudGraph
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import android.webkit.WebView
import games.my.cloud.feature_game_open.reward.RewardSharedViewModel
import games.my.cloud.feature_game_open.reward.RewardSharedViewModel_Factory
import androidx.recyclerview.widget.RecyclerView
import games.my.cloud.feature_auth.AuthViewModel
import games.my.cloud.feature_auth.AuthViewModel_Factory
import games.my.cloud.feature_feedback.reason.ReasonViewModel
import games.my.cloud.feature_feedback.reason.ReasonViewModel_Factory
import games.my.cloud.feature_feedback.success.SuccessViewModel
import games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel
import games.my.cloud.feature_plan_cancel.main.PlanCancelViewModel_Factory
import games.my.cloud.feature_plan_cancel.manual.ManualViewModel
import games.my.cloud.feature_plan_cancel.manual.ManualViewModel_Factory
import games.my.cloud.feature_search.FilterViewModel
import games.my.cloud.feature_search.FilterViewModel_Factory
import games.my.cloud.feature_settings.logout.LogoutViewModel
import games.my.cloud.feature_settings.logout.LogoutViewModel_Factory
import games.my.cloud.feature_settings.main.SettingsMainViewModel
import games.my.cloud.feature_settings.main.SettingsMainViewModel_Factory
import games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel
import games.my.cloud.feature_settings.notifications.NotificationsSettingsViewModel_Factory
import games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel
import games.my.cloud.feature_settings.payments.SettingsPaymentsViewModel_Factory
import games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel
import games.my.cloud.feature_settings.sessions.SettingsSessionsViewModel_Factory
import games.my.cloud.feature_tariff.buy.TariffBuyViewModel
import games.my.cloud.feature_tariff.buy.TariffBuyViewModel_Factory
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebViewModel_Factory
import games.my.cloud.feature_tariff.current.TariffCurrentViewModel
import games.my.cloud.feature_tariff.current.TariffCurrentViewModel_Factory
import games.my.cloud.feature_tariff.picker.TariffPickerViewModel
import games.my.cloud.feature_tariff.picker.TariffPickerViewModel_Factory
import games.my.cloud.feature_tariff.tv.TariffTVViewModel
import games.my.cloud.feature_tariff.tv.TariffTVViewModel_Factory
import games.my.cloud.localdata.prefs.PlanCancelPreferencesImpl
import games.my.cloud.repositories.game_sessions.GameSessionsRepositoryImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

/** RootActivity as the app starts it, on a hand-made Hilt component over the cloud API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class RootActivityTest {
    /**
     * Kept as its own field because the review preferences are built from fixture.preferences,
     * next to the graph made over the same fixture.
     */
    private val fixture = CloudFixture()
    private val graph = CloudGraph(fixture)
    /**
     * One RootNavigation is shared by the activity and by every view model passed through
     * vmNavigation, so navigation from either side moves the same nav host.
     */
    private val navigation = RootNavigation(graph.context)
    private val vmNavigation = { vm: BaseViewModel<*> -> vm.also { BaseViewModel_MembersInjector.injectVmNavigation(it, navigation) } }
    private val res = graph.context.resources
    /**
     * Built once and shared by the settings and notifications view models, so both read the same
     * preference objects.
     */
    private val settings = SettingsRepoImpl_Factory.newInstance(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context))
    private val payments = PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao())
    /**
     * Sets the test application's component before any activity exists. Each entry maps a view
     * model class to a lambda that builds a new one from this test's graph. The trailing lambda is
     * called with each object to inject and fills RootActivity's members.
     */
    private val app = ApplicationProvider.getApplicationContext<HiltHostApplication>().apply { component = HiltFragmentHost.component(mapOf(
        RootViewModel::class.java to { RootViewModel_Factory.newInstance(StatRepositoryImpl(ScreenStatPreferenceStorage(graph.context), graph.analytics), graph.workflow) },
        SplashViewModel::class.java to { vmNavigation(SplashViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.auth, OnboardingRepositoryImpl(OnboardingPreferencesImpl(graph.context)))) },
        CommonSuccessViewModel::class.java to { vmNavigation(CommonSuccessViewModel()) },
        GameQueueViewModel::class.java to { GameQueueViewModel_Factory.newInstance(graph.games, graph.user) },
        CancelQueueDialogViewModel::class.java to { CancelQueueDialogViewModel_Factory.newInstance(graph.games) },
        OverlimitsViewModel::class.java to { OverlimitsViewModel_Factory.newInstance(graph.user, res) },
        EvaluateViewModel::class.java to { EvaluateViewModel_Factory.newInstance(FeedbackRepositoryImpl(graph.cloudApi, graph.auth), ReviewStore(ReviewPreferencesImpl(fixture.preferences))) },
        OnboardingViewModel::class.java to { OnboardingViewModel_Factory.newInstance(graph.context.resources, OnboardingRepositoryImpl(OnboardingPreferencesImpl(graph.context))) },
        GameCardViewModel::class.java to { GameCardViewModel_Factory.newInstance(graph.auth, graph.user, graph.games,
            LaunchersRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.db.getGamesDao(), graph.auth), graph.intents,
            CheckEventRepoImpl_Factory.newInstance(PairRemoteDataSetImpl(graph.cloudApi), graph.auth)) { object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") } } },
        LibraryCategoryViewModel::class.java to { LibraryCategoryViewModel_Factory.newInstance(graph.games, graph.tariffs, graph.context.resources) },
        LibraryViewModel::class.java to { LibraryViewModel_Factory.newInstance(graph.games, graph.user, graph.auth, graph.tariffs,
            BroadcastRepositoryImpl(BroadcastRemoteDataSetImpl(graph.cloudApi), graph.auth), ReviewStore(ReviewPreferencesImpl(fixture.preferences)),
            graph.intents, SharedPrefsSettingsStore(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context)),
            graph.context.resources, PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()), graph.workflow) },
        AuthViewModel::class.java to { AuthViewModel_Factory.newInstance(graph.user, graph.workflow) },
        SettingsMainViewModel::class.java to { SettingsMainViewModel_Factory.newInstance(graph.user, graph.tariffs, settings, res,
            OfferwallTaskRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, ConnectVKRemoteDataSetImpl(graph.cloudApi))) },
        TariffCurrentViewModel::class.java to { TariffCurrentViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.tariffCancel, res, graph.tracker) },
        SettingsPaymentsViewModel::class.java to { SettingsPaymentsViewModel_Factory.newInstance(payments, res) },
        SettingsSessionsViewModel::class.java to { SettingsSessionsViewModel_Factory.newInstance(GameSessionsRepositoryImpl(graph.cloudApi, graph.auth), res) },
        NotificationsSettingsViewModel::class.java to { NotificationsSettingsViewModel_Factory.newInstance(settings, graph.auth, graph.cloudApi) },
        LogoutViewModel::class.java to { LogoutViewModel_Factory.newInstance(graph.user, graph.intents) },
        PlanCancelViewModel::class.java to { PlanCancelViewModel_Factory.newInstance(graph.tariffCancel, graph.user, graph.tracker) },
        ManualViewModel::class.java to { ManualViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.games, res) },
        TariffTVViewModel::class.java to { TariffTVViewModel_Factory.newInstance(graph.user) },
        FilterViewModel::class.java to { FilterViewModel_Factory.newInstance(graph.auth, graph.games, graph.tariffs, graph.user, res) },
        TariffPickerViewModel::class.java to { TariffPickerViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.intents, payments, res, graph.tracker) },
        BuyOnWebViewModel::class.java to { BuyOnWebViewModel_Factory.newInstance(graph.tariffs, graph.user, graph.games, graph.tracker) },
        TariffBuyViewModel::class.java to { TariffBuyViewModel_Factory.newInstance(graph.intents, graph.user, graph.analytics, graph.tracker) },
        ReasonViewModel::class.java to { ReasonViewModel_Factory.newInstance(FeedbackRepositoryImpl(graph.cloudApi, graph.auth), res) },
        SuccessViewModel::class.java to { SuccessViewModel() },
        RewardSharedViewModel::class.java to { vmNavigation(RewardSharedViewModel_Factory.newInstance(CheckEventRepoImpl_Factory.newInstance(
            PairRemoteDataSetImpl(graph.cloudApi), graph.auth), graph.user, object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") })) },
        OfferwallViewModel::class.java to { vmNavigation(OfferwallViewModel_Factory.newInstance(
            SettingsRepoImpl_Factory.newInstance(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context)),
            OfferwallTaskRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, ConnectVKRemoteDataSetImpl(graph.cloudApi)))) },
    )) { if (it is RootActivity) inject(it) } }

    /**
     * Sets, member by member, what RootActivity's injector would set, all from the shared graph.
     * The device id provider gives dev, which the attribution test expects as the tracker's
     * mrgsId.
     */
    private fun inject(activity: RootActivity) {
        RootActivity_MembersInjector.injectNavigation(activity, navigation)
        RootActivity_MembersInjector.injectAuthRepository(activity, graph.auth)
        RootActivity_MembersInjector.injectAnalytics(activity, graph.analytics)
        RootActivity_MembersInjector.injectUserRepository(activity, graph.user)
        RootActivity_MembersInjector.injectIntentRepository(activity, graph.intents)
        RootActivity_MembersInjector.injectFeedbackRepository(activity, FeedbackRepositoryImpl(graph.cloudApi, graph.auth))
        RootActivity_MembersInjector.injectGamesRepository(activity, graph.games)
        RootActivity_MembersInjector.injectTracker(activity, graph.tracker)
        RootActivity_MembersInjector.injectDeviceId(activity) { object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") } }
        RootActivity_MembersInjector.injectAuthWorkflow(activity, graph.workflow)
        RootActivity_MembersInjector.injectPlanCancelPreferences(activity) { PlanCancelPreferencesImpl(activity) }
    }
    /**
     * Set by launch; every test here calls launch, so close can tear the activity down through it.
     */
    private lateinit var controller: ActivityController<RootActivity>

    @After
    fun close() {
        // The screen's collectors read the store, so it goes before the store is closed.
        controller.pause().stop().destroy()
        // Lets the callbacks queued by the teardown run while the store is still open.
        idle()
        graph.close()
    }

    /**
     * Scripts the answers a start needs, with geo as the given status and an error body when it is
     * not 200. It then builds the activity through create, start and resume with the optional
     * intent, and returns it once the geo request has reached the server and the main looper has
     * idled.
     */
    private fun launch(geo: Int = 200, intent: Intent? = null, user: String = CloudGraph.MONTHLY_USER): RootActivity {
        HiltFragmentHost.wakeComposeFrames()
        graph.server.answer("GET", "api/users/check_geo/", if (geo == 200) "" else """{"error":"Bad location"}""", geo)
        graph.server.answer("GET", "api/banners", "[]")
        graph.server.answer("GET", "api/users/me/", user)
        controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        // The geo request shows the start has begun before idle lets the first screens settle.
        graph.waitFor { graph.server.requests.any { it.path.endsWith("check_geo/") } }
        idle()
        return controller.get()
    }

    /**
     * Runs one graph wait, then ten idleFor steps of 100 ms on the main looper, moving its clock 1
     * s in all and running every task that falls due in that time.
     */
    private fun idle() = graph.waitFor { true }.also { repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) } }

    /**
     * The top screen is the last fragment of the nav host's child manager; a dialog destination
     * counts too, as the queue test's cast to CancelQueueDialog relies on.
     */
    private fun shown(activity: RootActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    @Test
    fun rootShellHostsTheSplashAndShowsTheGlobalErrorWithRetry() {
        val activity = launch()
        // The nav graph the activity hosts starts at the splash.
        assertEquals(R.id.splashFragment, activity.findNavController(R.id.nav_host_fragment).graph.startDestinationId)
        assertEquals(activity, app.current)
        var retried = false
        // On the main thread the panel shows at once (a later user reload may clear it again).
        activity.showGlobalError(ErrorGlobalTypes.NETWORK, "test") { retried = true }
        // The panel is visible at once because the call is made on the main thread.
        assertTrue(activity.binding.errorContainer.isVisible)
        assertEquals(activity.getString(R.string.error_no_network_title), activity.binding.errorTitle.text.toString())
        // Retry runs the given action and hides the panel.
        activity.binding.errorRetry.performClick()
        assertTrue(retried)
        assertTrue(!activity.binding.errorContainer.isVisible)
    }

    /** Turns the first start's intro pages to their end, which leads on to the library. */
    private fun throughOnboarding(activity: RootActivity) {
        graph.waitFor { shown(activity) is OnboardingFragment }
        val next = activity.requireViewById<TextView>(R.id.action_next)
        // Presses Next once per page of the pager's adapter, idling after each press so that each
        // page turn ends before the next.
        repeat(activity.requireViewById<ViewPager2>(R.id.vp_onboarding).adapter!!.itemCount) { next.performClick(); idle() }
    }

    @Test
    fun theGamesPageSelectedInsideThePagersLayoutIsReboundAfterIt() {
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        val pager = activity.requireViewById<ViewPager2>(R.id.vp_onboarding)
        val changed = mutableListOf<Int>()
        // Records the start position of every item range that the adapter reports as changed.
        pager.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed += positionStart }
        })
        // the first page, laid out inside the pager's RecyclerView's layout pass, selects the games page from there
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        page.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> pager.currentItem = 1 }
        // requestLayout lays the page out again, so the listener fires inside the pager's layout
        // pass.
        page.requestLayout()
        idle()
        // The selection made inside the pass holds, and page 1 is reported changed exactly once,
        // so it is rebound after the pass.
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1), changed)
    }

    @Test
    fun splashFollowsOnToTheOnboardingOnAFirstStartAndItsEndToTheLibraryFromWhichOneBackLeaves() {
        val activity = launch()
        throughOnboarding(activity)
        // The onboarding's end leads to the library.
        graph.waitFor { shown(activity) is LibraryFragment }
        // the bottom bar names its tabs in words; the TV's side navigation is not in the phone's library
        val tabs = activity.binding.bnvRoot!!.menu
        // Four tabs, in the bar's order.
        assertEquals(listOf("Games", "Search", "Settings", "Sign in"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        assertNull(activity.findViewById<View>(R.id.nav_library))
        // the onboarding has left the back stack: one back leaves, as after a later start
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tvPairingLinkSendsItsCodeToLogTheTvInOnceTheLibraryIsShown() {
        // The verification POST is answered with an empty JSON object.
        graph.server.answer("POST", "api/tvauth/verification", "{}")
        // the TV's QR, scanned by the phone, opens the app
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.service.example/tv?code=TV42")).setPackage(app.packageName)
        // Resolving through the package manager checks that the manifest routes the link to
        // RootActivity.
        val root = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(RootActivity::class.java.name, root.name)
        // The link is made explicit with the resolved class and launched; the code is sent after
        // the onboarding leads to the library.
        throughOnboarding(launch(intent = link.setClassName(root.packageName, root.name)))
        graph.waitFor { graph.posted("api/tvauth/verification").isNotEmpty() }
        // One verification request, whose body carries the link's code.
        assertTrue(graph.posted("api/tvauth/verification").single().body.contains("TV42"))
    }

    @Test
    fun signInOpensTheSsoPageWithASecretAndItsRedirectLinkSignsInAndLeavesForTheLibrary() {
        // Registration after sign-in is answered with the monthly user.
        graph.server.answer("POST", "api/users/register/", CloudGraph.MONTHLY_USER)
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        runBlocking { graph.user.logOut() } // a new user: no token, no stored profile
        // Opens the sign-in screen through the activity's navigation.
        activity.navigation.navigateTo(R.id.action_to_auth)
        signInBySso(activity)
        // The access token that the token endpoint returned is now the workflow's.
        assertEquals("a9", graph.workflow.getTokenInfo()?.accessToken)
        // The token exchange posts the client id and the code from the redirect, and nothing else.
        assertEquals("""{"client_id":"YOUR_OAUTH_CLIENT_ID","code":"c9"}""", graph.posted("oauth/token").single().body)
        // the sign-in screens leave the back stack with what was under them: one back leaves, as after a signed-in start
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** On the sign-in screen: its button opens the SSO page, whose redirect link signs in and leaves for the library. */
    private fun signInBySso(activity: RootActivity) {
        graph.waitFor { screen(activity) == "AuthFragment" }
        graph.workflow.tickCountDown() // the sign-in screen's button (AuthViewModel.authWorkflowGoNext)
        var page: Uri? = null
        // nextStartedActivity takes each started intent off Robolectric's queue. Once the SSO page
        // is seen it is kept in page, and other started activities are skipped.
        graph.waitFor { page = shadowOf(activity).nextStartedActivity?.data?.takeIf { it.host == "sso.example" } ?: page; page != null }
        // The token endpoint's answer is scripted only now, before the redirect starts the
        // exchange.
        graph.server.answer("POST", "oauth/token", """{"user_id":"u9","access_token":"a9","access_token_expires_in":3600,
            "refresh_token":"r9","refresh_token_expires_in":86400}""")
        // The redirect carries code c9 and echoes the state the SSO page was opened with.
        val redirect = "gameapp://auth-callback.example/auth?code=c9&state=${page!!.getQueryParameter("state")}"
        // newIntent delivers the redirect to the running activity, as a link opened from the
        // browser would be.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        // the screen's registration and the activity's profile load race for the stored user; either way it leaves
        graph.waitFor { shown(activity) is LibraryFragment }
    }

    @Test
    fun theBarsSignInLeavesForTheLibraryFromWhichOneBackLeaves() {
        graph.server.answer("POST", "api/users/register/", CloudGraph.MONTHLY_USER)
        val activity = launch()
        // Signed out before the onboarding ends, so the library starts signed out.
        runBlocking { graph.user.logOut() }
        throughOnboarding(activity)
        graph.waitFor { shown(activity) is LibraryFragment }
        controller.pause().resume() // the bar offers Sign in to the signed-out user
        // The bar's sign-in item has the id of the auth graph.
        activity.requireViewById<View>(R.id.auth_graph).performClick()
        signInBySso(activity)
        // One back after signing in finishes the activity, so the sign-in left no screens on the
        // stack.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The bar's Search opens the search and marks its item, also after the bar is set again on resume; Games goes back. */
    @Test
    fun theBarsSearchOpensTheSearchAndMarksItsItem() {
        val activity = launch()
        throughOnboarding(activity)
        graph.waitFor { shown(activity) is LibraryFragment }
        val bar = activity.binding.bnvRoot!!
        // bottom_nav_second_item is the bar's Search item.
        bar.requireViewById<View>(R.id.bottom_nav_second_item).performClick()
        graph.waitFor { screen(activity) == "FilterFragment" }
        // Pausing and resuming sets the bar up again, and the Search item must stay marked after
        // it.
        controller.pause().resume()
        assertEquals(R.id.bottom_nav_second_item, bar.selectedItemId)
        // The Games item has the library's destination id.
        bar.requireViewById<View>(R.id.libraryFragment).performClick()
        graph.waitFor { shown(activity) is LibraryFragment }
        assertEquals(R.id.libraryFragment, bar.selectedItemId)
    }

    @Test
    fun anAccessTokenExpiredOnReturnShowsTheRetryPanelWhoseRetryRefreshesIt() {
        val activity = launch()
        // the start's move off the splash clears the panel; it ends first (a late user load leaves it, below)
        graph.waitFor { shown(activity) is OnboardingFragment }
        // Puts the stored access token's expiry 1 ms in the past, so the token is expired at the
        // return.
        AuthPrefsModule.providesAuthPrefs(graph.context).accessExpiry = System.currentTimeMillis() - 1
        // The refresh endpoint answers with a new token that is valid for 3600 s.
        graph.server.answer("POST", "token", """{"access_token":"new","expires_in":3600}""")
        // The return to the app, which checks the expired token.
        controller.pause().resume()
        graph.waitFor { activity.binding.errorContainer.isVisible }
        // a profile load that ends after the return (the start's, late on a busy machine) leaves the panel
        val load = activity.lifecycleScope.async { activity.loadUserData() }
        graph.waitFor { load.isCompleted }
        assertTrue(activity.binding.errorContainer.isVisible)
        activity.binding.errorRetry.performClick()
        // Retry refreshes the token; the wait ends when the workflow holds the new one.
        graph.waitFor { graph.workflow.getTokenInfo()?.accessToken == "new" }
        // A single form-encoded refresh_token grant was posted, carrying the client id.
        assertEquals("client_id=YOUR_OAUTH_CLIENT_ID&refresh_token=r1&grant_type=refresh_token", graph.posted("token").single().body)
    }

    @Test
    fun backInTheQueueAsksToLeaveAndLeavingDeletesTheQueuePlace() {
        val activity = launch()
        // The DELETE is scripted before the queue screen can be left.
        graph.server.answer("DELETE", "api/queue/delete/", "")
        // Opens the queue screen for game 9 with status canceled, through the shared navigation.
        activity.navigation.navigateTo(R.id.queueScreenFragment, bundleOf("gameId" to 9, "status" to "canceled"))
        idle()
        assertTrue(shown(activity) is GameQueueFragment)
        // Back on the queue screen opens the leave dialog instead of leaving.
        activity.onBackPressed()
        idle()
        val dialog = shown(activity) as CancelQueueDialog
        // The dialog's leave button reads the ConfirmGB string.
        val leave = activity.getString(R.string.ConfirmGB)
        // Searches the dialog's own window for a clickable Compose node whose subtree reads the
        // leave text, then runs its click action.
        semantics(dialog.requireDialog().window!!.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            texts(node).contains(leave) }
            .config[SemanticsActions.OnClick].action!!()
        // Waits until neither the queue screen nor the dialog is on top.
        graph.waitFor { shown(activity).let { it !is GameQueueFragment && it !is CancelQueueDialog } }
        assertEquals(1, graph.posted("api/queue/delete/").size)
    }

    /** Opens Doom's card and taps Play, which the queue answers with code 4 (the hours are used up). */
    private fun playDoomWithTheHoursUsedUp(activity: RootActivity) {
        // Stores game 5, slug doom, in the games table, so its card can open by id.
        runBlocking { graph.db.getGamesDao().cacheGames(listOf(GameCachedItem(
            GameEntity(5, "Doom", null, "doom", null, null, null, null, null, null, true, null, null, false), emptyList()))) }
        // The card's details list launcher 9, whose queue request fails with HTTP 400 and
        // error_code 4.
        graph.server.answer("GET", "api/games/doom", """{"id":77,"is_sellable":true,"launchers":[
            {"id":9,"launcher":"Steam","slug":"steam","buy_link":null,"is_buyable":true}]}""")
            .answer("POST", "api/game_launchers/9/queue/", """{"error_code":4}""", 400)
        activity.navigation.navigateTo(R.id.gameFragment, bundleOf("gameId" to 5))
        // Waits for the card's launchers to load, so Play has a launcher to queue.
        graph.waitFor { (shown(activity) as? GameCardFragment)?.viewModel?.launchersLiveData?.value?.isNotEmpty() == true }
        shown(activity).requireView().requireViewById<View>(R.id.actionPlay).performClick()
    }

    /** Queue code 4 (a paid plan's hours used up) shows the over-limit dialog; its buy opens the payment page of the plan's extra time. */
    @Test
    fun usedUpHoursOfferExtraTimeWhoseBuyOpensItsPurchase() = framesPaced {
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment } // the start's user loads get the first plan's user too
        // the monthly plan's extra time is over-limit product 4, the summer plan's product 6
        for ((plan, product) in listOf("month" to 4, "summer2022" to 6)) {
            // Serves the user on this plan with its extra-time product, and scripts that product's
            // purchase and payment page.
            serveThePlansExtraTime(plan, product, CloudGraph.MONTHLY_USER)
            // Reloads the profile, so the stored user is on this round's plan before Play.
            runBlocking { graph.user.loadUser() }
            playDoomWithTheHoursUsedUp(activity)
            // Once the over-limit dialog is on top, its buy button is looked up in the dialog's
            // own window.
            graph.waitFor { screen(activity) == "OverlimitsFragment" }
            (shown(activity) as DialogFragment).requireDialog().requireViewById<View>(R.id.actionBuy).performClick()
            goToWebOpensThePaymentPageOfTheExtraTime(activity, product)
        }
    }

    /** Queue code 4 for a user with no paid plan offers free time for an ad; with ads off it offers the plans. */
    @Test
    fun usedUpHoursOfAFreeUserOfferAnAdAndWithAdsOffThePlans() = framesPaced {
        // A user with minutes_balance 0 and a session, and no other fields.
        val activity = launch(user = """{"username":"neo","minutes_balance":0,"session":{"user_id":7}}""")
        graph.waitFor { shown(activity) is OnboardingFragment }
        // Stores this user before Play.
        runBlocking { graph.user.loadUser() }
        // Each pair is the ad flag served and the screen expected: ads off leads to the plans
        // picker, ads on to the reward ask.
        for ((ads, offer) in listOf(false to "TariffPickerFragment", true to "RewardAskFragment")) {
            // Scripted anew each round, so the second Play reads ads as on.
            graph.server.answer("GET", "api/advertising/check_event_v2", """{"user_video_rewards":[],"is_ironsource_enabled":$ads}""")
            playDoomWithTheHoursUsedUp(activity)
            graph.waitFor { screen(activity) == offer }
        }
    }

    @Test
    fun remoteGamepadLinkOpensThePlayerInGamepadModeOnceTheLibraryIsShown() {
        // host, port and the gamepad mode are carried on the sign-in callback link.
        val link = "gameapp://auth-callback.example/auth?host=127.0.0.1&port=5555&remote-gamepad-mode=gamepad"
        val activity = launch(intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        throughOnboarding(activity)
        var opened: Intent? = null
        // Keeps the first started activity with the playkey scheme and skips any others taken off
        // the queue.
        graph.waitFor { opened = shadowOf(activity).nextStartedActivity?.takeIf { it.scheme == "playkey" } ?: opened; opened != null }
        assertEquals("playkey:///?host=127.0.0.1&port=5555&remote-gamepad-mode=gamepad", opened!!.dataString)
        // The playkey intent resolves to the player activity in this app's manifest.
        assertEquals("games.my.cloud.feature_player.PlayKeyCloudActivity", activity.packageManager.resolveActivity(opened!!, 0)?.activityInfo?.name)
    }

    @Test
    fun splashShowsTheGeoBlockWhenTheLocationIsRefused() {
        // The geo check is answered with 400 and an error body.
        val splash = shown(launch(geo = 400)) as SplashFragment
        graph.waitFor { splash.binding.geoError.isVisible }
        // The splash video stays visible under the geo block.
        assertTrue(splash.binding.video.isVisible)
    }

    @Test
    fun aSiteLinkResolvesToTheRootWhichOpensItsGameCardAndACategoryLinkItsCategory() {
        // The game search returns a single result, game 42.
        graph.server.answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":42,"name":"Doom"}]}""")
        // A site link that opens game 42.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.gamehost.example/openGame?gameId=42"))
        val root = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(RootActivity::class.java.name, root.name)
        val activity = launch(intent = link.setClassName(root.packageName, root.name))
        throughOnboarding(activity)
        // Waits for the card's title to show the name from the search answer.
        graph.waitFor { (shown(activity) as? GameCardFragment)?.view?.findViewById<TextView>(R.id.gameTitle)?.text == "Doom" }
        activity.onBackPressed()
        // A category link delivered to the running activity opens the category screen.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.gamehost.example/gameCategory?category=action")))
        graph.waitFor { shown(activity) is LibraryCategoryFragment }
        // The screen's argument is the Genre category carrying the link's slug.
        assertEquals(GameCategoryType.Genre("action"), shown(activity).requireArguments().getParcelable<GameCategoryType>("categoryType"))
    }

    /** Signed out, a game tapped in the library opens its card, which shows the game with no error panel; Play leads to the sign-in. */
    @Test
    fun signedOutATappedGamesCardShowsTheGameAndItsPlayLeadsToTheSignIn() {
        // The library lists game 5 with an internal id.
        graph.server.answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":5,"name":"Doom","gc_internal_id":"doom"}]}""")
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        // Signed out after the start, before the library loads.
        runBlocking { graph.user.logOut() }
        throughOnboarding(activity)
        // Finds a clickable Compose node anywhere in the window whose subtree reads the game's
        // name.
        fun doom() = semantics(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).contains("Doom") }
        // The library must be shown and its game laid out before the tap.
        graph.waitFor { shown(activity) is LibraryFragment && doom() != null }
        doom()!!.config[SemanticsActions.OnClick].action!!()
        graph.waitFor { (shown(activity) as? GameCardFragment)?.view?.findViewById<TextView>(R.id.gameTitle)?.text == "Doom" }
        // An extra idle gives a late error panel time to appear before it is checked to be absent.
        idle()
        assertTrue(!activity.binding.errorContainer.isVisible)
        shown(activity).requireView().requireViewById<View>(R.id.actionPlay).performClick()
        // Play while signed out leads to the sign-in screen.
        graph.waitFor { screen(activity) == "AuthFragment" }
    }

    @Test
    fun deepLinkKeepsABareCodeAsATvPairingCode() {
        // Started with no link, so the bare code arrives as a new intent.
        launch()
        // A bare code is a TV pairing code, as the repository reads it with no root screen.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.service.example/tv/yandex?code=TV42")))
        idle()
        // The intents repository keeps the bare code as the pending id.
        assertEquals("TV42", graph.intents.getIntentId())
    }

    @Test
    fun aGameLinkOpensItsCardOnceThoughTheScreenIsRecreatedBeforeAndAfter() {
        graph.server.answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":42,"name":"Doom"}]}""")
        launch(intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.gamehost.example/openGame?gameId=42")))
        // The link is recorded as pending before the first recreate.
        graph.waitFor { graph.intents.getIntentState().value != null }
        controller.recreate() // rotated on the onboarding: the link still waits for the library
        idle()
        throughOnboarding(controller.get())
        // The link opens the card once the onboarding has led to the library.
        graph.waitFor { shown(controller.get()) is GameCardFragment }
        controller.get().onBackPressed()
        graph.waitFor { shown(controller.get()) is LibraryFragment }
        controller.recreate() // rotated on the library: the link is not followed again
        idle()
        System.err.println("DBG1 " + graph.intents.getIntentState().value + " " + screen(controller.get()))
        idle(); idle()
        System.err.println("DBG2 " + graph.intents.getIntentState().value + " " + screen(controller.get()))
        // After the second recreate the library stays on top, so the followed link was not
        // followed again.
        assertTrue(shown(controller.get()) is LibraryFragment)
    }

    @Test
    fun aFailedRegistrationShowsTheNetworkError() {
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        idle()
        graph.server.answer("POST", "api/users/register/", "{}", 500)
        runBlocking { graph.db.getUsersDao().clearUsers() } // signed in, not yet registered
        // Calls registration directly while the server answers 500.
        activity.registerUser()
        graph.waitFor { activity.binding.errorContainer.isVisible }
        // Exactly one registration request was made.
        assertEquals(1, graph.posted("api/users/register/").size)
    }

    /** Hands checkUpdates the update library's own fake manager in place of the store's. */
    @Implements(AppUpdateManagerFactory::class)
    class StoreUpdates {
        /**
         * Robolectric shadow of AppUpdateManagerFactory, whose create returns the manager that the
         * test set.
         */
        companion object {
            /**
             * Set by the test before launch; lateinit throws if create runs first.
             */
            lateinit var manager: AppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    /**
     * The shadow replaces the factory's create, and instrumentedPackages lets Robolectric
     * instrument the update library's classes so that the shadow applies.
     */
    @Test
    @Config(shadows = [StoreUpdates::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun anUpdateInTheStoreStartsTheImmediateUpdateFlow() {
        // The fake reports version code 2 as available for an immediate update.
        val store = FakeAppUpdateManager(graph.context).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        StoreUpdates.manager = store
        launch()
        // The start asked for the immediate flow, which the fake shows.
        assertTrue(store.isImmediateFlowVisible)
    }

    @Test
    fun socialSignInLaunchesTheSdkScreenWithNoScopes() {
        val activity = launch()
        // Calls the social sign-in launcher directly.
        activity.launchAuthVK()
        // The SDK screen was started for a result with an empty vk_scopes list.
        assertEquals(emptyList<String>(), shadowOf(activity).nextStartedActivityForResult.intent.getStringArrayListExtra("vk_scopes"))
    }

    @Test
    fun sdkTabsFinishWithTheTappedTabAsDestination() {
        // Only the SDK flavour (IS_SDK) clears the bar and sets the host's tabs up in checkAuth; this
        // mobile build takes those two steps directly.
        val activity = launch(intent = Intent().putStringArrayListExtra("TABS_NAMES", arrayListOf("home", "cloud")))
        activity.binding.bnvRoot!!.menu.clear()
        // setUpSDKMenu is private, so reflection makes it accessible and calls it.
        RootActivity::class.java.getDeclaredMethod("setUpSDKMenu").apply { isAccessible = true }.invoke(activity)
        // Picks the menu item with id 0, the first tab.
        activity.binding.bnvRoot!!.menu.performIdentifierAction(0, 0)
        assertTrue(activity.isFinishing)
        // The activity finishes with the tapped tab's name as DESTINATION in its result.
        assertEquals("home", shadowOf(activity).resultIntent.getStringExtra("DESTINATION"))
    }

    @Test
    fun attributionStartsWithTheKeyAndTheUsersIds() {
        // Clears ids left by earlier tests, so the wait below sees the ones set by this start.
        MyTracker.getTrackerParams().apply { customUserId = null; mrgsId = null }
        launch()
        // Attribution is set up asynchronously during the start.
        graph.waitFor { MyTracker.getTrackerParams().mrgsId != null }
        // The SDK key, the user id and the device id from the injected provider.
        assertEquals("YOUR_MYTRACKER_SDK_KEY", MyTracker.getSdkKey())
        assertEquals("7", MyTracker.getTrackerParams().customUserId)
        assertEquals("dev", MyTracker.getTrackerParams().mrgsId)
    }

    @Test
    fun permissionRequestsAskOnlyForTheMissingOnesAndReportTheirResults() {
        val activity = launch()
        // Only the camera is granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var result: Pair<List<String>, List<Int>>? = null
        // The callback receives the names that were asked for and their result codes.
        activity.requestPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) { names, codes -> result = names to codes }
        val request = shadowOf(activity).lastRequestedPermission
        // Only the permission not yet granted is requested.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Reports that request as denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO) to listOf(PackageManager.PERMISSION_DENIED), result)
    }

    @Test
    fun commonSuccessShowsItsTextsAndItsButtonGoesToTheGivenDestination() {
        val activity = launch()
        // The title and subtitle texts, and the destination the button navigates to.
        activity.navigation.navigateTo(R.id.commonSuccessFragment, bundleOf(CommonSuccessFragment.TITLE to "Готово",
            CommonSuccessFragment.SUBTITLE to "Тариф подключен", CommonSuccessFragment.NAVIGATION to R.id.splashFragment))
        idle()
        val nodes = semantics(shown(activity).requireView())
        // Joins each node's text parts, so each node reads as one string.
        val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Готово", "Тариф подключен")))
        // The first clickable node is the screen's button.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
        assertEquals(R.id.splashFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun sessionResultLeftByThePlayerIsSentOnResumeAndItsRatingWithTagsEndsInTheLibrary() {
        // Sending the result is a PUT to the session's endpoint.
        graph.server.answer("PUT", "api/slot_sessions/77/", """{"pk_id":"77","ping":31,"wifi":true}""")
        val activity = launch() // the player leaves its result and the app comes back
        graph.waitFor { shown(activity) is OnboardingFragment }
        // The result file the player leaves in the app's files directory.
        val file = java.io.File(app.filesDir, "session_result.json")
        file.writeText("""{"session_id":77,"user_id":5,"time_session_length":600,"closed_by_user":1,"lost_frames":0,
            "ping":30,"avg_network_bitrate":9.5,"decode_time":4,"wifi":1,"bad_lost_percent":0,"detect_slow_pc":0,
            "bad_perfomance_problem":0,"launcher_id":3,"game_not_launched_after_launcher":0,
            "max_monitor_resolution":"1920x1080","gamepad_presence":1,"errors":[]}""")
        // The return to the app reads the file.
        controller.pause().resume()
        // The file is deleted once it has been handled.
        graph.waitFor { !file.exists() }
        assertTrue(graph.server.requests.any { it.method == "PUT" && it.path.endsWith("api/slot_sessions/77/") })
        // the result goes on to the library, which asks to rate the session
        graph.waitFor { shown(activity) is EvaluateFragment }
        // a low rating asks for reasons; a server error on sending a checked tag shows the retry panel, and the
        // thanks after the retry leave the feedback for the library
        graph.server.answer("GET", "api/feedback/tags/", """[{"id":3,"name":"Lag","description":"d"},{"id":4,"name":"Sound","description":"d"}]""")
            .answer("POST", "api/nps/", "{}", 500)
        // Calls the listener as a user's 2-star rating would, with fromUser true.
        activity.requireViewById<RatingBar>(R.id.rating_bar).let { it.onRatingBarChangeListener.onRatingChanged(it, 2f, true) }
        graph.waitFor { screen(activity) == "ReasonFragment" }
        val tags = activity.requireViewById<RecyclerView>(R.id.tag_list)
        graph.waitFor { tags.childCount == 3 } // the two tags and "other"
        // The first row is tag Lag, id 3, which gets checked.
        tags.getChildAt(0).performClick()
        activity.requireViewById<View>(R.id.action_send).performClick()
        graph.waitFor { activity.binding.errorContainer.isVisible }
        assertEquals(activity.getString(R.string.error_no_network_title), activity.binding.errorTitle.text.toString())
        // The send succeeds from here on.
        graph.server.answer("POST", "api/nps/", "{}")
        activity.binding.errorRetry.performClick()
        graph.waitFor { screen(activity) == "FeedbackSuccessFragment" }
        graph.waitFor { shown(activity) is LibraryFragment }
        // The last feedback post carries the checked tag's id 3.
        assertTrue(graph.posted("api/nps/").last().body.contains("3"))
    }

    /**
     * The top screen's class name, which lets tests name screens whose classes this file does not
     * import.
     */
    private fun screen(activity: RootActivity) = shown(activity).javaClass.simpleName

    /** Runs [block] with frames drawn only as the clock goes on, so a spinner's endless animation lets the looper idle. */
    private fun framesPaced(block: () -> Unit) {
        ShadowChoreographer.setPaused(true)
        // finally unpauses even when block throws, so the pause does not carry over to later
        // tests.
        try { block() } finally { ShadowChoreographer.setPaused(false) }
    }

    /** The broadcast cards close themselves after 10 s; with paced frames the clock goes no faster. */
    @Test
    fun servedBroadcastsShowInTheLibraryAndItsFailedPlansSyncShowsTheRetryPanel() = framesPaced {
        // Two broadcasts are served, and the plans sync fails with 500.
        graph.server.answer("GET", "api/broadcast/", """{"count":2,"next":null,"results":[{"broadcast_message":"Servers restart at 3","show_broadcast":true},
            {"broadcast_message":"New games","show_broadcast":true}]}""").answer("GET", "api/plans/", "[]", 500)
        val activity = launch()
        throughOnboarding(activity)
        graph.waitFor { shown(activity) is LibraryFragment }
        val list = activity.requireViewById<RecyclerView>(R.id.broadcast_list)
        // Waits until both broadcast cards are laid out.
        graph.waitFor { list.childCount == 2 }
        assertEquals(listOf("Servers restart at 3", "New games"), (0..1).map { list.getChildAt(it).requireViewById<TextView>(R.id.message).text.toString() })
        // The failed plans sync shows the network error panel.
        graph.waitFor { activity.binding.errorContainer.isVisible }
        assertEquals(activity.getString(R.string.error_no_network_title), activity.binding.errorTitle.text.toString())
    }

    /**
     * A 1000 dp tall screen gives the settings list room to lay out at least five rows.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun settingsRowsShowAndEachOpensItsScreenAndTheCurrentPlanItsCancel() = framesPaced {
        // Plans fail with 500, and the settings answer turns the initial quest off.
        graph.server.answer("GET", "api/plans/", "[]", 500).answer("GET", "api/settings", """{"is_initial_quest_for_mobile_enabled":false}""")
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        activity.navigation.navigateTo(R.id.settings_main_fragment)
        // Row i of the settings list, or null until it is laid out.
        fun row(i: Int) = activity.findViewById<RecyclerView>(R.id.settings_list)?.getChildAt(i)
        graph.waitFor { row(4) != null } // laid out by the screen itself
        // the plans sync fails: the settings screen toasts its message
        graph.waitFor { ShadowToast.getTextOfLatestToast()?.contains("500") == true }
        // Plans succeed from here, so later reloads post no error.
        graph.server.answer("GET", "api/plans/", "[]")
        // Rows 1 to 4 open these screens in turn; row i + 1 belongs to the i-th name.
        listOf("SettingsPaymentsFragment", "SettingsSessionsFragment", "NotificationsSettingsFragment", "LogoutDialogFragment").forEachIndexed { i, name ->
            row(i + 1)!!.performClick()
            graph.waitFor { screen(activity) == name }
            // back from a screen the list reloads (under the logout dialog it stays). The reload ends by asking the settings
            // after the plans sync; answered, that posts no event (unanswered, its 404 error would take the place of a row's
            // tap posted in the same turn: LiveData keeps the last value posted). The next row is tapped once it has asked.
            fun settings() = graph.server.requests.count { it.path.endsWith("api/settings") }
            val before = settings()
            activity.navigation.back()
            // Back on the list with its rows laid out and, except under the logout dialog, at
            // least two more settings requests than before back.
            graph.waitFor { screen(activity) == "SettingsMainFragment" && row(4) != null && (name == "LogoutDialogFragment" || settings() >= before + 2) }
        }
        // Row 0 is the current plan.
        row(0)!!.performClick()
        graph.waitFor { screen(activity) == "TariffCurrentFragment" }
        val cancel = activity.requireViewById<View>(R.id.action_cancel)
        // Waits for the cancel button to show before pressing it.
        graph.waitFor { cancel.isVisible }
        cancel.performClick()
        graph.waitFor { screen(activity) == "PlanCancelDialogFragment" }
    }

    /** The current plan's "Buy more time" reads on its dark grey button, as "Change plan" does on its blue one. */
    @Test
    fun currentPlansBuyMoreTimeIsReadableOnItsButton() = framesPaced {
        val activity = launch()
        activity.navigation.navigateTo(R.id.tariffCurrentFragment)
        graph.waitFor { screen(activity) == "TariffCurrentFragment" }
        val buy = activity.requireViewById<TextView>(R.id.action_overlimit)
        // A contrast of at least 4.5:1, the WCAG AA level for normal text; the cast assumes the
        // button's background is a plain colour drawable.
        assertTrue(ColorUtils.calculateContrast(buy.currentTextColor, (buy.background as ColorDrawable).color) >= 4.5)
    }

    /** With a few minutes left the current plan's "Buy more time" opens buy-on-web, whose web button opens the payment page of the plan's extra time. */
    @Test
    fun currentPlansBuyMoreTimeOpensThePurchaseOfItsExtraTime() = framesPaced {
        // A plans sync that succeeds with an empty list.
        graph.server.answer("GET", "api/plans/", "[]")
        // The altered user is served from the start, and the loop serves it again on each plan.
        val activity = launch(user = CloudGraph.MONTHLY_USER.replace("600", "20")) // the start's user loads get the first plan's user too
        graph.waitFor { shown(activity) is OnboardingFragment }
        // Each plan with its over-limit product, as in the over-limit test.
        for ((plan, product) in listOf("month" to 4, "summer2022" to 6)) {
            serveThePlansExtraTime(plan, product, CloudGraph.MONTHLY_USER.replace("600", "20"))
            activity.navigation.navigateTo(R.id.tariffCurrentFragment)
            // Looked up afresh each time, since the screen is opened again in each round.
            fun buy() = shown(activity).view?.findViewById<View>(R.id.action_overlimit)
            graph.waitFor { screen(activity) == "TariffCurrentFragment" && buy()?.isVisible == true }
            buy()!!.performClick()
            goToWebOpensThePaymentPageOfTheExtraTime(activity, product)
        }
    }

    /** The plan cancel survey's "My game is missing" shows its Send under the field on a short screen; the answer is posted. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun missingGameSurveyShowsSendUnderItsFieldOnAShortScreenAndPostsTheAnswer() = framesPaced {
        // The survey answer endpoint is answered with an empty object.
        graph.server.answer("POST", "api/feedback/retrieval/process", "{}")
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        activity.navigation.navigateTo(R.id.planCancelFragment)
        graph.waitFor { screen(activity) == "PlanCancelDialogFragment" }
        // Semantics nodes of the cancel dialog's own window.
        fun nodes() = semantics((shown(activity) as DialogFragment).requireDialog().window!!.decorView)
        // Picks the missing-game reason; Next then opens its text field.
        dialogButton(activity, "My game is missing").config[SemanticsActions.OnClick].action!!()
        idle()
        dialogButton(activity, "Next").config[SemanticsActions.OnClick].action!!()
        // The text field is the node that has a SetText action.
        graph.waitFor { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Types the answer through the field's semantics.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Doom"))
        idle()
        val send = dialogButton(activity, "Send")
        val window = (shown(activity) as DialogFragment).requireDialog().window!!.decorView
        // Send has a height, starts at or below the field's bottom, and ends inside the dialog
        // window on the short screen.
        assertTrue(send.boundsInWindow.toString(), send.boundsInWindow.height > 0 && send.boundsInWindow.top >= field.boundsInWindow.bottom &&
            send.boundsInWindow.bottom <= window.height)
        send.config[SemanticsActions.OnClick].action!!()
        idle()
        activity.navigation.back() // leaving the survey sends its answer
        graph.waitFor { graph.posted("api/feedback/retrieval/process").isNotEmpty() }
        // One post, carrying the typed answer.
        assertTrue(graph.posted("api/feedback/retrieval/process").single().body.contains("Doom"))
    }

    @Test
    fun idsTheScreensNavigateToOpenTheirScreens() = framesPaced {
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        // Each navigation id the screens use, paired with the screen it must open.
        mapOf(R.id.planCancelFragment to "PlanCancelDialogFragment", R.id.action_cancel_game to "ManualFragment",
            R.id.purchaseListFragment to "TariffTVFragment", R.id.searchByReferralFragment to "FilterFragment",
            R.id.navRegion to "TariffPickerFragment", R.id.navUserAgreement to "LogoutDialogFragment").forEach { (id, name) ->
            activity.navigation.navigateTo(id)
            graph.waitFor { screen(activity) == name }
            // Back returns to the onboarding before the next id is tried.
            activity.navigation.back()
            graph.waitFor { shown(activity) is OnboardingFragment }
        }
    }

    @Test
    fun buyOnTheWebWarnsFirstAndItsWebButtonSendsThePurchase() = framesPaced {
        // Plan 11 is monthly and plan 13 is hours; the purchase of plan 11 returns order 501,
        // whose widget gives the payment page.
        graph.server.answer("GET", "api/plans/", """[{"id":11,"name":"Month","slug":"month","price":"499","plan_type":1},
            {"id":13,"name":"Basic","slug":"basic","price":"99","plan_type":0}]""")
            .answer("DELETE", "api/queue/delete/", "").answer("POST", "api/plans/11/purchase/", """{"order_id":501}""")
            .answer("GET", "api/billing/orders/501/widget/", """{"url":"https://pay.example/501"}""")
        val activity = launch()
        graph.waitFor { shown(activity) is OnboardingFragment }
        // Stores the plans before the screen opens with a plan id.
        runBlocking { graph.tariffs.syncTariffs() }
        // Opens buy-on-web for the monthly plan's id.
        activity.navigation.navigateTo(R.id.buyOnWebFragment, bundleOf("ARG_PLAN_ID" to "games.my.cloud.month"))
        idle()
        val warning = semantics((shown(activity) as DialogFragment).requireDialog().window!!.decorView)
        // The dialog shows the title saying that paying here is not supported.
        assertTrue(warning.flatMap(::texts).contains(activity.getString(R.string.title_dialog_pay_not_supported)))
        // Nothing is purchased before the web button is pressed.
        assertTrue(graph.posted("purchase/").isEmpty())
        dialogButton(activity, activity.getString(R.string.go_to_web)).config[SemanticsActions.OnClick].action!!()
        graph.waitFor { screen(activity) == "TariffBuyFragment" }
        // One purchase of plan 11 was posted.
        assertEquals(1, graph.posted("api/plans/11/purchase/").size)
    }

    /** Serves [user] on [plan], whose extra time is over-limit product [product], and that product's purchase and payment page. */
    private fun serveThePlansExtraTime(plan: String, product: Int, user: String) {
        // Rewrites the user JSON so that month becomes the plan's slug and [4] becomes the
        // product's list. The order id is 500 plus the product: product 6 gets order 506, whose
        // widget answers with page overlimit/6.
        graph.server.answer("GET", "api/users/me/", user.replace("month", plan).replace("[4]", "[$product]"))
            .answer("POST", "api/overlimits/$product/purchase/", """{"order_id":${500 + product}}""")
            .answer("GET", "api/billing/orders/${500 + product}/widget/", """{"url":"https://pay.example/overlimit/$product"}""")
    }

    /** Buy-on-web shows; its "Go to web" opens the payment page the stand-in returns for over-limit product [product]. */
    private fun goToWebOpensThePaymentPageOfTheExtraTime(activity: RootActivity, product: Int) {
        graph.waitFor { screen(activity) == "BuyOnWebFragment" }
        idle()
        dialogButton(activity, activity.getString(R.string.go_to_web)).config[SemanticsActions.OnClick].action!!()
        graph.waitFor { screen(activity) == "TariffBuyFragment" }
        // The WebView's shadow records the last URL loaded, which must be the product's payment
        // page.
        assertEquals("https://pay.example/overlimit/$product", shadowOf(shown(activity).requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /**
     * The clickable node of the shown dialog that reads [text]. With paced frames the dialog's window is laid out, and
     * its content composed, at the first frame after it is shown, so the node is waited for.
     */
    private fun dialogButton(activity: RootActivity, text: String): SemanticsNode {
        // Searches the dialog's own window, since a dialog does not draw in the activity's window.
        fun find() = semantics((shown(activity) as DialogFragment).requireDialog().window!!.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).contains(text) }
        graph.waitFor { find() != null }
        return find()!!
    }

    /**
     * A node's own text parts, followed by those of all its children, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    @Config(qualifiers = "h1000dp")
    fun offerwallOpenedFromTheStartShowsTheQuests() {
        // Two quests are served: a regular one and an initial one whose goal is a newsletter
        // consent.
        graph.server.answer("GET", "api/quests/", """{"count":2,"results":[
            {"id":1,"title":"Play 2 games","image_url":"i","quest_type":"regular","status":"progress","time_left":5,"time_total":10,
             "goals":[{"id":1,"title":"one","goal_type":"play","value":1,"progress":1}],"rewards":[{"id":1,"title":"1 hour","reward_type":"product"}]},
            {"id":3,"title":"Start","image_url":"i","quest_type":"initial","status":"progress",
             "goals":[{"id":4,"title":"Subscribe","goal_type":"newsletter_consent","value":1,"progress":0}],"rewards":[{"id":3,"title":"2 hours","reward_type":"product"}]}]}""")
        val activity = launch()
        activity.navigation.navigateTo(R.id.offerwallFragment)
        // The initial quest's title with " *" added, its goal, then the regular quest.
        val quests = listOf("Start *", "Subscribe", "Play 2 games")
        var texts = emptyList<String>()
        // runCatching lets a timed-out wait fall through to the assertion, whose message lists the
        // texts last read.
        runCatching { graph.waitFor {
            texts = semantics(shown(activity).requireView()).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
            texts.containsAll(quests)
        } }
        assertTrue(texts.toString(), texts.containsAll(quests))
    }

    private fun semantics(view: View): List<SemanticsNode> {
        // Every node under a root, with the root first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Robolectric draws nothing, so a list that changed without resizing the view is laid out here.
        (view as? ViewRootForTest)?.measureAndLayoutForTest()
        // The unmerged nodes of a Compose root view; other views give none.
        val own = (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::all).orEmpty()
        // Then the same for each child view, so Compose content anywhere in the view tree is
        // found.
        return own + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { semantics(g.getChildAt(it)) } }.orEmpty())
    }
}
