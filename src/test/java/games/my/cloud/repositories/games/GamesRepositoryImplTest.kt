package games.my.cloud.repositories.games

import app.intent.QueuePreferenceStorage
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.tracker.QueuedTracker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamesRepositoryImplTest {
    private val cloud = CloudFixture()
    private val server = cloud.server

    private fun repository() = GamesRepositoryImpl_Factory.newInstance(cloud.cloudApi, cloud.db.getGamesDao(), cloud.auth,
        QueuePreferenceStorage(cloud.preferences)) { QueuedTracker() }

    @After
    fun tearDown() = cloud.close()

    @Test
    fun gameIsFetchedCachedInRoomAndReadBack() = runBlocking {
        server.answer("GET", "api/games/", """{"next":null,"results":[{"id":5,"name":"Doom","gc_internal_id":"steam",
            "description_long":"Demons","age_limit":"16","is_sellable":true,"maintenance":false}]}""")
        val repo = repository()

        repo.getGameInfo(5)
        val game = repo.getGameInfo(5)

        assertEquals(listOf("Doom", "Demons", "16+", true, "steam"),
            with(game) { listOf(name, descriptionLong, ageLimit, isSellable, internalGcId) })
        assertEquals(listOf("o=-priority&categories=launchers"), server.requests.map { it.query })
    }

    @Test
    fun queueErrorBodyBecomesTheQueueErrorAndAnAllowedQueueIsCleared() = runBlocking {
        server.answer("POST", "api/game_launchers/3/queue/", """{"error_code":4,"error_text":"No minutes"}""", 400)
            .answer("POST", "api/game_launchers/4/queue/", """{"status":"allowed","number":2}""")
        val repo = repository()

        val error = repo.getInitQueueData(3)
        val allowed = repo.getInitQueueData(4)

        assertEquals(RepoQueue(error_code = 4, error_text = "No minutes"), error)
        assertEquals(QueueStatus.ALLOWED to 2, allowed.status to allowed.queue)
        assertEquals(false, repo.isRefreshing)
        assertEquals("tok", server.requests.last().headers["access-token"])
    }
}
