/*
 * Tests GameCardViewModel without any UI. Game 5 is cached, the user and game details are
 * answered, and loadGameData is awaited. Then the test checks how queue answers and queue error
 * codes map to one-time events. Each test registers its own queue answer before pressing play.
 */
package games.my.cloud.feature_game_open.game_card

import entities.GameCachedItem
import entities.GameEntity
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.launchers.LaunchersRepositoryImpl_Factory
import games.my.cloud.repositories.reward.CheckEventRepoImpl_Factory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.PairRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameCardViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    /**
     * Returns only after loadGameData(5) has filled both the game and the launchers. The queue
     * answer is left to each test.
     */
    private fun cardOfDoom(): GameCardViewModel {
        val games = graph.db.getGamesDao()
        runBlocking { games.cacheGames(listOf(GameCachedItem(
            GameEntity(5, "Doom", null, "doom", null, null, null, null, null, null, true, null, null, false), emptyList()))) }
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
            .answer("GET", "api/games/doom", """{"id":77,"is_sellable":true,"launchers":[
            {"id":9,"launcher":"Steam","slug":"steam","buy_link":null,"is_buyable":true}]}""")
        runBlocking { graph.user.loadUser() }
        return GameCardViewModel_Factory.newInstance(graph.auth, graph.user, graph.games,
            LaunchersRepositoryImpl_Factory.newInstance(graph.cloudApi, games, graph.auth), graph.intents,
            CheckEventRepoImpl_Factory.newInstance(PairRemoteDataSetImpl(graph.cloudApi), graph.auth)) { object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") } }
            .apply { loadGameData(5); graph.waitFor { gameLiveData.value != null && launchersLiveData.value.isNotEmpty() } }
    }

    @Test
    fun playJoinsTheQueueOfTheGamesLauncher() {
        // Registered before cardOfDoom runs; it only has to exist before onPlayClicked.
        graph.server.answer("POST", "api/game_launchers/9/queue/", """{"status":"waiting","number":3,"game_name":"Doom","played_minutes":12}""")
        val vm = cardOfDoom()
        // With a single launcher in the answer, the flag reads false.
        assertEquals(false, vm.ableToChangeLauncher.value)

        vm.onPlayClicked()
        graph.waitFor { vm.oneTimeEvents.value is GameCardEvent.NeedQueue }
        // 9 is the launcher id, 12 is played_minutes and 3 is number from the queue answer;
        // "waiting" maps to "active".
        assertEquals(GameCardEvent.NeedQueue(9, "Doom", 12, "active", 3), vm.oneTimeEvents.value)
    }

    @Test
    fun queueRefusalsRouteToTheScreenTheyCallFor() {
        val vm = cardOfDoom()
        // A 400 with error_code 4 should yield NeedOverlimit; here the launcher id is passed
        // explicitly.
        graph.server.answer("POST", "api/game_launchers/9/queue/", """{"error_code":4}""", 400)
        vm.onPlayClicked(9)
        graph.waitFor { vm.oneTimeEvents.value == GameCardEvent.NeedOverlimit }

        // Each new answer replaces the previous one: code 6 yields MailOnly with the game's name.
        graph.server.answer("POST", "api/game_launchers/9/queue/", """{"error_code":6}""", 400)
        vm.onPlayClicked()
        graph.waitFor { vm.oneTimeEvents.value == GameCardEvent.MailOnly("Doom") }

        // Code 5 passes error_text and error_slug straight into the popup event.
        graph.server.answer("POST", "api/game_launchers/9/queue/", """{"error_code":5,"error_text":"Works","error_slug":"soon"}""", 400)
        vm.onPlayClicked()
        graph.waitFor { vm.oneTimeEvents.value == GameCardEvent.QueueErrorPopup("Works", "soon") }
    }
}
