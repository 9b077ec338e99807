/*
 * Runs the queue's two workers through a real WorkManager whose worker factory builds them from
 * the test graph. It checks the ready notification and its tap intents, the queue polling result,
 * the queue screen reacting to an allowed place, and the cancel service. Each worker gets game 9
 * as input, and the test server answers the paths each step calls. The App class serves both as
 * the component holder for the screen's host and as the service's injector. The service test must
 * therefore set the graph's games repository on it before the service starts.
 */
package games.my.cloud.feature_game_open.queue

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.hilt.internal.GeneratedComponentManager
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.featureroot.PendingIntentFactory
import games.my.cloud.featureroot.RootActivity
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.games.GamesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import workers.InjectingWorkerFactory

/** The queue's background work, built through the app's worker factory by the workers' factories, and the service as its injector builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QueueWorkTest.App::class)
class QueueWorkTest {
    class App : Application(), CancelQueueServiceInjector, GeneratedComponentManager<Any> {
        /**
         * Set by the service test only. The lateinit field throws if the service asks to be
         * injected before it is assigned.
         */
        lateinit var games: GamesRepository
        override fun generatedComponent(): Any = HiltFragmentHost.component(emptyMap()) // for the queue screen's host
        /**
         * Hands the target service whatever repository the test stored in games.
         */
        override fun injectCancelQueueService(target: CancelQueueService) = CancelQueueService_MembersInjector.injectGamesRepository(target, games)
    }

    /**
     * Each test instance gets its own graph and context, closed in tearDown.
     */
    private val graph = CloudGraph()
    private val intents = PendingIntentFactory(graph.context) // the app's QueueIntentProvider

    @After
    fun tearDown() = graph.close()

    /**
     * Enqueues one request for the given worker with gameId 9 and blocks until its state is
     * finished. A failed or cancelled worker returns here too, and the caller's state check tells
     * the outcomes apart. The info is fetched again after the wait so its final output is read.
     */
    private fun run(worker: Class<out ListenableWorker>): WorkInfo {
        val work = WorkManager.getInstance(graph.context)
        val request = OneTimeWorkRequest.Builder(worker).setInputData(workDataOf("gameId" to 9)).build()
        work.enqueue(request)
        graph.waitFor { work.getWorkInfoById(request.id).get()!!.state.isFinished }
        return work.getWorkInfoById(request.id).get()!!
    }

    init { // WorkManager is set up once per process, and each test starts as a fresh one
        // Each worker's class name maps to a builder that passes the graph's games repository, the
        // intent factory and the context's resources to the generated factory.
        WorkManager.initialize(graph.context, Configuration.Builder().setWorkerFactory(InjectingWorkerFactory(mapOf(
            GameReadyWorker::class.java.name to { context: Context, params: WorkerParameters ->
                GameReadyWorker_Factory.create({ graph.games }, { intents }, { context.resources }).get(context, params) },
            GameQueueWorker::class.java.name to { context: Context, params: WorkerParameters ->
                GameQueueWorker_Factory.create({ graph.games }, { intents }, { context.resources }).get(context, params) },
        ))).build())
    }

    @Test
    fun readyGameIsAnnouncedWithItsPlayUrl() {
        // Only the launch endpoint is answered. The ready worker's output and its notification
        // must both carry this play URL.
        graph.server.answer("POST", "api/game_launchers/9/mobile/", """{"play_url":"playkey://run?token=1"}""")
        val info = run(GameReadyWorker::class.java)
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals("playkey://run?token=1", info.outputData.getString("playUrl"))
        val notifications = shadowOf(graph.context.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification is posted for the ready game.
        assertEquals(1, notifications.size)
        // Its tap opens the player on the play URL over the app's root screen.
        val tap = shadowOf(notifications.single().contentIntent).savedIntents.toList()
        // The content intent holds two intents: the root activity first and the player last. So
        // the player opens on top, with the root screen beneath it.
        assertEquals(listOf(RootActivity::class.java.name, PlayKeyCloudActivity::class.java.name), tap.map { it.component!!.className })
        assertEquals("playkey://run?token=1", tap.last().dataString)
    }

    @Test
    fun queueIsPolledUntilAccessIsAllowed() {
        // The queue poll answers allowed at place 0 straight away, so the worker should finish
        // after one round.
        graph.server.answer("GET", "api/queue/", """{"status":"allowed","number":0}""")
        val info = run(GameQueueWorker::class.java)
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The output echoes the input game id. The default of 0 would show it was missing.
        assertEquals(9, info.outputData.getInt("gameId", 0))
    }

    /** The queue screen follows the worker's progress: a place that becomes allowed opens the player. */
    @Test
    fun queueScreenStartsTheGameWhenItsWorkerSeesThePlaceAllowed() {
        graph.server.answer("GET", "api/queue/", """{"status":"allowed","number":0}""")
            .answer("POST", "api/game_launchers/9/mobile/", """{"play_url":"playkey://run?token=1"}""")
        graph.games.getCategories(false) // the native ping test (the player's library) is skipped
        val queue = GameQueueFragment().apply { arguments = bundleOf("gameId" to 9, "gameName" to "Doom", "status" to "active", "number" to 3) }
        // The injector lambda runs for the hosted fragments. Only a GameQueueFragment gets the
        // graph's analytics and tracker; any other fragment is left as it is.
        val host = HiltFragmentHost.show(queue, GameQueueViewModel::class.java to { GameQueueViewModel_Factory.newInstance(graph.games, graph.user) }) {
            (it as? GameQueueFragment)?.let { f -> GameQueueFragment_MembersInjector.injectAnalytics(f, graph.analytics); GameQueueFragment_MembersInjector.injectTracker(f, graph.tracker) }
        }
        var player: Intent? = null
        // nextStartedActivity consumes each started intent. The last non-null one is kept across
        // polls so a later null read does not lose it.
        graph.waitFor { player = shadowOf(host).nextStartedActivity ?: player; player != null }
        assertEquals("playkey://run?token=1", player!!.dataString)
    }

    @Test
    fun cancelServiceLeavesTheQueueAndStops() {
        (graph.context as App).games = graph.games
        graph.server.answer("DELETE", "api/queue/delete/", "")
        // create, then startCommand with flags 0 and start id 1, runs the service's normal start
        // path.
        val service = Robolectric.buildService(CancelQueueService::class.java).create().startCommand(0, 1).get()
        // The wait ends once the service has called stopSelf. The delete request is then checked
        // separately.
        graph.waitFor { shadowOf(service).isStoppedBySelf }
        assertTrue(graph.server.requests.any { it.method == "DELETE" && it.path.endsWith("api/queue/delete/") })
    }
}
