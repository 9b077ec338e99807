/*
 * Shows the library screen over the graph's test server and checks three paths. Tapping a game
 * from the loaded catalogue navigates. A category link stored in the intents leads to navigation
 * once the screen shows. Closing a broadcast empties the broadcast list. show() registers the
 * answers the screen needs and builds the view model from the graph and from a fixture whose
 * preferences and workflow it also uses.
 */
package games.my.cloud.feature_library

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import promocode.BroadcastRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class LibraryFragmentTest {
    /**
     * The same fixture feeds the graph and the view model's review store and workflow.
     */
    private val fixture = CloudFixture()
    private val graph = CloudGraph(fixture)

    @After
    fun tearDown() = graph.close()

    @Test
    fun showsTheCatalogueFromTheApiAndOpensATappedGame() {
        val host = show()
        // Clicking throws until a view with the text Chess exists, so the wait keeps retrying the
        // click until it succeeds.
        graph.waitFor { runCatching { host.click("Chess") }.isSuccess }
        graph.waitFor { host.navigation.contains("navigateTo") }
    }

    /** A game-category link waits in the intents until the library shows, which then opens the category. */
    @Test
    fun aCategoryLinkOpensItsCategoryFromTheLibrary() {
        // Stored before show, so the link is already waiting when the library loads.
        graph.intents.intentSetPlan("action")
        val host = show()
        graph.waitFor { host.navigation.contains("navigateTo") }
    }

    /**
     * A broadcast's close button (BroadcastClickListener) removes it through the view model. Frames are
     * paused, as a running choreographer ends the broadcast's 10 s auto-close within one idle.
     */
    @Test
    fun aClosedBroadcastLeavesTheList() {
        graph.server.answer("GET", "api/broadcast/", """{"count":1,"next":null,"results":[{"broadcast_message":"Maintenance tonight","show_broadcast":true}]}""")
        // Paused inside try/finally, so the choreographer is resumed even when an assertion fails.
        // Later tests do not inherit paused frames.
        ShadowChoreographer.setPaused(true)
        try {
            closeTheBroadcast()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun closeTheBroadcast() {
        val host = show()
        // The host's first fragment is the library screen, whose binding gives the broadcast list.
        val list = (host.supportFragmentManager.fragments.first() as LibraryFragment).binding.broadcastList
        // The screen loads its broadcasts twice (on start and on the auth workflow's Retry); the second
        // load's list, read before a close, would bring the broadcast back, so the click waits for it.
        graph.waitFor { graph.server.requests.count { it.path.endsWith("api/broadcast/") } == 2 && list.adapter!!.itemCount == 1 }
        // Twenty rounds of 20 ms give 400 ms of looper time, well short of the 10 s auto-close.
        // This lets posted adapter updates settle, and the short real sleeps let background loads
        // hand back their results.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5) }
        // With frames paused nothing lays the list out, so it is measured and laid out by hand at
        // 1080 by 400 to create child 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 400)
        assertEquals("Maintenance tonight", list.getChildAt(0).requireViewById<TextView>(R.id.message).text.toString())
        list.getChildAt(0).requireViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The close removes the only item, leaving zero.
        assertEquals(0, list.adapter!!.itemCount)
    }

    private fun show(): HiltFragmentHost {
        // These answers are registered before the host is built, so the screen's first loads find
        // them. The catalogue holds the single Chess game the tap test looks for.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]")
            .answer("GET", "api/banners", "[]").answer("GET", "api/queue/server_load/", """{"server_load":0.5}""")
            .answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":5,"name":"Chess","image":"https://cdn.example/chess.png"}]}""")
        // The view model is built from graph parts, prefs-backed stores and the fixture's
        // workflow, in the order the generated factory takes them.
        return HiltFragmentHost.show(LibraryFragment(), LibraryViewModel::class.java to {
            LibraryViewModel_Factory.newInstance(graph.games, graph.user, graph.auth, graph.tariffs,
                BroadcastRepositoryImpl(BroadcastRemoteDataSetImpl(graph.cloudApi), graph.auth), ReviewStore(ReviewPreferencesImpl(fixture.preferences)),
                graph.intents, SharedPrefsSettingsStore(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context)),
                graph.context.resources, PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()),
                fixture.workflow)
        })
    }
}
