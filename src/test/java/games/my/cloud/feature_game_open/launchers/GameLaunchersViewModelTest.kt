/*
 * Tests the launcher picker view model. Game 5 is cached and the fake server answers the user and
 * the game details. After loadGameData, the launcher list and game info are awaited. Choosing a
 * launcher then emits GoBack with its id and stores it as the game's default in the games DAO.
 */
package games.my.cloud.feature_game_open.launchers

import entities.GameCachedItem
import entities.GameEntity
import games.my.cloud.R
import games.my.cloud.feature_game_open.adapters.GameLauncher
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.launchers.LaunchersRepositoryImpl_Factory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameLaunchersViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun launchersOfTheGameAreListedAndTheChosenOneKept() {
        val games = graph.db.getGamesDao()
        runBlocking { games.cacheGames(listOf(GameCachedItem(
            GameEntity(5, "Doom", null, "doom", null, null, null, null, null, null, true, null, null, false), emptyList()))) }
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
            .answer("GET", "api/games/doom", """{"id":77,"is_sellable":true,"launchers":[
            {"id":9,"launcher":"Steam","slug":"steam","buy_link":"https://store.example/doom","is_buyable":true}]}""")
        // The launchers repository reads the same DAO that the final assertion checks.
        val vm = GameLaunchersViewModel_Factory.newInstance(graph.games, graph.user,
            LaunchersRepositoryImpl_Factory.newInstance(graph.cloudApi, games, graph.auth))

        vm.loadGameData(5)
        graph.waitFor { vm.launchersLiveData.value.isNotEmpty() && vm.gameInfoLD.value != null }
        // Id 9, the slug and the name come from the launcher answer, and the buy link passes
        // through unchanged. The short icon drawable is chosen for the "steam" slug.
        assertEquals(listOf(GameLauncher(9, "steam", "Steam", R.drawable.launcher_steam_short_icon, "https://store.example/doom")),
            vm.launchersLiveData.value)
        assertEquals(false, vm.isLoading.value)
        // The user request runs asynchronously; waiting for it keeps that request inside this
        // step.
        graph.waitFor { graph.server.requests.any { it.path.endsWith("api/users/me/") } }

        vm.onPlayGameClicked(9)
        graph.waitFor { vm.oneTimeEvents.value is GameLaunchersEvent.GoBack }
        // GoBack carries the chosen launcher id.
        assertEquals(GameLaunchersEvent.GoBack(9), vm.oneTimeEvents.value)
        // The choice is stored as the default launcher for game 5.
        assertEquals(9, runBlocking { games.observeDefaultLauncher(5).first() })
    }
}
