/*
 * Checks that the launcher repository reads a cached game's launchers from the cloud API and
 * stores the launcher picked for play. The game is first cached under local id 5 and the server's
 * answer for its detail is registered. The repository is then built through its generated factory
 * from the graph's API client, the games DAO and auth. It maps that answer into repository
 * launchers and records the chosen one, which the DAO later reports.
 */
package launchers

import entities.GameCachedItem
import entities.GameEntity
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.games.RepoGameLauncher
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
class LaunchersRepositoryImplTest {
    /**
     * One graph per test instance, closed by tearDown after each test.
     */
    private val cloud = CloudGraph()

    @After
    fun tearDown() = cloud.close()

    @Test
    fun launchersAreFetchedCachedAndTheChosenOneKept() = runBlocking {
        val games = cloud.db.getGamesDao()
        games.cacheGames(listOf(GameCachedItem(
            GameEntity(5, "Doom", null, "doom", null, null, null, null, null, null, true, null, null, false), emptyList())))
        cloud.server.answer("GET", "api/games/doom", """{"id":77,"is_sellable":true,"launchers":[
            {"id":9,"launcher":"Steam","slug":"steam","buy_link":"https://store.example/doom","is_buyable":true},
            {"id":10,"launcher":"Epic","slug":"epic","buy_link":"store://doom","is_buyable":true}]}""")
        val repo = LaunchersRepositoryImpl_Factory.newInstance(cloud.cloudApi, games, cloud.auth)

        val launchers = repo.getLaunchers(5).first()
        // play records launcher 10 for game 5, which observeDefaultLauncher(5) must then report.
        repo.play(5, 10)

        assertEquals(listOf(RepoGameLauncher(9, "Steam", "steam", "https://store.example/doom"),
            RepoGameLauncher(10, "Epic", "epic", null)), launchers)
        assertEquals(10, games.observeDefaultLauncher(5).first())
    }
}
