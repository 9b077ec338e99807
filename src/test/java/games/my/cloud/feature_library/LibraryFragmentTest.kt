package games.my.cloud.feature_library

import app.broadcast.BroadcastRepositoryImpl
import app.feedback.ReviewStore
import app.settings.SharedPrefsSettingsStore
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl_Factory
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.BroadcastRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class LibraryFragmentTest {
    private val fixture = CloudFixture()
    private val graph = CloudGraph(fixture)

    @After
    fun tearDown() = graph.close()

    @Test
    fun showsTheCatalogueFromTheApiAndOpensATappedGame() {
        val host = show()
        graph.waitFor { runCatching { host.click("Chess") }.isSuccess }
        graph.waitFor { host.navigation.contains("navigateTo") }
    }

    /** A game-category link waits in the intents until the library shows, which then opens the category. */
    @Test
    fun aCategoryLinkOpensItsCategoryFromTheLibrary() {
        graph.intents.intentSetPlan("action")
        val host = show()
        graph.waitFor { host.navigation.contains("navigateTo") }
    }

    private fun show(): HiltFragmentHost {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]")
            .answer("GET", "api/banners", "[]").answer("GET", "api/queue/server_load/", """{"server_load":0.5}""")
            .answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":5,"name":"Chess","image":"https://cdn.example/chess.png"}]}""")
        return HiltFragmentHost.show(LibraryFragment(), LibraryViewModel::class.java to {
            LibraryViewModel_Factory.newInstance(graph.games, graph.user, graph.auth, graph.tariffs,
                BroadcastRepositoryImpl(BroadcastRemoteDataSetImpl(graph.cloudApi), graph.auth), ReviewStore(ReviewPreferencesImpl(fixture.preferences)),
                graph.intents, SharedPrefsSettingsStore(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context)),
                graph.context.resources, PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()),
                fixture.workflow)
        })
    }
}
