/*
 * Drives the queue view model against the graph's test server. An allowed queue answer leads to a
 * mobile launch request, whose play URL becomes a launch event. A denied status fed in directly,
 * with a game still running, produces the save-dialog event and records which game to kill.
 */
package games.my.cloud.feature_game_open.queue

import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameQueueViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun allowedPlaceInTheQueueLaunchesThePlayUrl() {
        // Both answers are needed: the queue call returns allowed at place 0, and the launch call
        // supplies the URL that the event must carry.
        graph.server.answer("POST", "api/game_launchers/9/queue/", """{"status":"allowed","number":0}""")
            .answer("POST", "api/game_launchers/9/mobile/", """{"play_url":"playkey://run?token=1"}""")
        val vm = GameQueueViewModel_Factory.newInstance(graph.games, graph.user)

        vm.restartQueue(9)
        graph.waitFor { vm.oneTimeEvents.value is GameQueueEvent.Launch }
        assertEquals(GameQueueEvent.Launch("playkey://run?token=1"), vm.oneTimeEvents.value)
        // Place 0 from the queue answer is published as the queue size.
        assertEquals(0, vm.queueSizeLiveData.value)
    }

    @Test
    fun deniedWithARunningGameAsksToSaveIt() {
        val vm = GameQueueViewModel_Factory.newInstance(graph.games, graph.user)
        // The status is DENIED at place 0, with the running game named Doom, id 4, and the value
        // 25. The event repeats 4, Doom and 25 in that order.
        vm.handleRepeatedResponse(games.my.cloud.repositories.games.RepoQueue(
            games.my.cloud.repositories.games.QueueStatus.DENIED, 0, "Doom", 4, 25))
        graph.waitFor { vm.oneTimeEvents.value is GameQueueEvent.ShowSaveDialog }
        assertEquals(GameQueueEvent.ShowSaveDialog(4, "Doom", 25), vm.oneTimeEvents.value)
        // The id from the repeated response is kept as the game to kill, for use when the user
        // confirms saving.
        assertEquals(4, vm.forceKillGameId.value)
    }
}
