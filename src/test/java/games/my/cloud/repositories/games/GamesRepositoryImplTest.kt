/*
 * Tests GamesRepositoryImpl and GamesNewPagingSource against the CloudGraph stubs. The first test
 * fetches game info once and then reads it back from Room. The second stores a new-games page and
 * checks its keys. The third maps queue answers into RepoQueue. Each test builds its repository
 * through the generated factory, with a QueuePreferenceStorage over its own preferences instance
 * and the graph's tracker.
 */
package games.my.cloud.repositories.games

import androidx.paging.PagingSource
import app.intent.QueuePreferenceStorage
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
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
    private val cloud = CloudGraph()
    /**
     * A preferences instance separate from the fixture's, though it is made from the same context.
     */
    private val preferences = InternalPreferencesModule().providePreferencesFabric(cloud.context)
    private val server = cloud.server

    private fun repository() = GamesRepositoryImpl_Factory.newInstance(cloud.cloudApi, cloud.db.getGamesDao(), cloud.auth,
        QueuePreferenceStorage(preferences)) { cloud.tracker }

    @After
    fun tearDown() = cloud.close()

    @Test
    fun gameIsFetchedCachedInRoomAndReadBack() = runBlocking {
        server.answer("GET", "api/games/", """{"next":null,"results":[{"id":5,"name":"Doom","gc_internal_id":"steam",
            "description_long":"Demons","age_limit":"16","is_sellable":true,"maintenance":false}]}""")
        val repo = repository()

        repo.getGameInfo(5)
        // Two calls but one recorded request, so the second call is served from the Room cache.
        val game = repo.getGameInfo(5)

        // An age_limit of "16" comes back as "16+", and gc_internal_id is exposed as internalGcId.
        assertEquals(listOf("Doom", "Demons", "16+", true, "steam"),
            with(game) { listOf(name, descriptionLong, ageLimit, isSellable, internalGcId) })
        assertEquals(listOf("o=-priority&categories=launchers"), server.requests.map { it.query })
    }

    @Test
    fun newGamesPageIsCachedAndPointsPastTheFirstThreePages() = runBlocking {
        server.answer("GET", "api/games/", """{"next":"p2","results":[{"id":6,"name":"Quake","genres":"shooter"}]}""")

        val page = GamesNewPagingSource(cloud.cloudApi, cloud.db.getGamesDao())
            .load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page

        // Fields missing from the answer come back as "" and false.
        assertEquals(listOf(RepoGame(6, "Quake", "shooter", "", false)), page.data)
        // Although page 1 was loaded and next is set, the next key is 4 and there is no previous
        // key.
        assertEquals(null to 4, page.prevKey to page.nextKey)
        assertEquals("page=1&page_size=30&o=-date_launch", server.requests.single().query)
        assertEquals("Quake", cloud.db.getGamesDao().getGameById(6)?.game?.name)
    }

    @Test
    fun queueErrorBodyBecomesTheQueueErrorAndAnAllowedQueueIsCleared() = runBlocking {
        // answer returns the server, so answers for several paths can be chained.
        server.answer("POST", "api/game_launchers/3/queue/", """{"error_code":4,"error_text":"No minutes"}""", 400)
            .answer("POST", "api/game_launchers/4/queue/", """{"status":"allowed","number":2}""")
        val repo = repository()

        val error = repo.getInitQueueData(3)
        val allowed = repo.getInitQueueData(4)

        // The 400 body's error_code and error_text become a RepoQueue instead of an exception.
        assertEquals(RepoQueue(error_code = 4, error_text = "No minutes"), error)
        assertEquals(QueueStatus.ALLOWED to 2, allowed.status to allowed.queue)
        assertEquals(false, repo.isRefreshing)
        // The queue request carries the fixture's stored token "tok".
        assertEquals("tok", server.requests.last().headers["access-token"])
    }
}
