/*
 * Builds the library view model from the test graph and a shared fixture, then checks the home
 * screen's load and the TV pairing call. Loading the screen and the quality fills the category
 * list, the signed-in user id and the server load level. A pairing code posts a verification
 * request, and the TV auth check ends as false.
 */
package games.my.cloud.feature_library

import app.broadcast.BroadcastRepositoryImpl
import app.feedback.ReviewStore
import app.settings.SharedPrefsSettingsStore
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl_Factory
import games.my.cloud.userrepository.user.ServerLoad
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.BroadcastRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryViewModelTest {
    private val fixture = CloudFixture()
    private val graph = CloudGraph(fixture)

    @After
    fun tearDown() = graph.close()

    /**
     * Lazy, so each test's server answers are in place before the first access builds the model.
     */
    private val vm by lazy {
        val prefs = fixture.preferences
        LibraryViewModel_Factory.newInstance(graph.games, graph.user, graph.auth, graph.tariffs,
            BroadcastRepositoryImpl(BroadcastRemoteDataSetImpl(graph.cloudApi), graph.auth), ReviewStore(ReviewPreferencesImpl(prefs)),
            graph.intents, SharedPrefsSettingsStore(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context)),
            graph.context.resources, PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()),
            fixture.workflow)
    }

    @Test
    fun homeListsTheCategoriesTheSignedInUserAndServerLoad() {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]")
            .answer("GET", "api/banners", "[]").answer("GET", "api/queue/server_load/", """{"server_load":0.5}""")
        vm.loadScreen()
        vm.loadQuality()
        // All three values are awaited together because they come from separate calls. A server
        // load of 0.5 must map to ServerLoad.LOW.
        graph.waitFor { vm.toLoadListFlow.value.isNotEmpty() && vm.loggedUserId.value != null && vm.qualityLiveData.value == ServerLoad.LOW }
        // Only the first four categories are pinned: recent, recommended, new, then the action
        // genre.
        assertEquals(listOf(GameCategoryType.Recent, GameCategoryType.Recommends, GameCategoryType.New, GameCategoryType.Genre("action")),
            vm.toLoadListFlow.value.take(4).map { it.categoryType })
        // The monthly user's id is shown with an ID prefix.
        assertEquals("ID 7", vm.loggedUserId.value)
        assertEquals(true, vm.isLoggedIn.value)
    }

    @Test
    fun tvPairingCodeFromALinkLogsTheTvIn() {
        graph.server.answer("POST", "api/tvauth/verification", "{}")
        vm.authTv("QX12")
        // The wait needs both the posted request and the auth check set to false.
        graph.waitFor { graph.posted("api/tvauth/verification").isNotEmpty() && vm.checkTVAuthLiveData.value == false }
        // The code must appear in the body of the single posted request.
        assertTrue(graph.posted("api/tvauth/verification").single().body.contains("QX12"))
    }
}
