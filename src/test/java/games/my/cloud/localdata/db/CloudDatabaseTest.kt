/*
 * Exercises the Room database from the DI module factory through its games, users and cards DAOs.
 * The database is closed after each test. The games test checks that caching a game again by id
 * replaces its row, cascades away its launchers and leaves other games alone. The second test
 * checks that only the latest user is observed and that only one card stays active.
 */
package games.my.cloud.localdata.db

import androidx.test.core.app.ApplicationProvider
import entities.CardEntity
import entities.CardRecord
import entities.GameCachedItem
import entities.GameEntity
import entities.UserEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudDatabaseTest {
    private val db = DbModule_ProvideDatabaseFactory.provideDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = db.close()

    /**
     * Builds a cached game whose launcher rows take the given ids and point back to the game id.
     * The other fields are fixed fillers; game(1, "Old") has no launchers.
     */
    private fun game(id: Int, name: String, vararg launchers: Int) = GameCachedItem(
        GameEntity(id, name, null, "gc$id", null, null, "16", "rpg", null, null, true, null, null, false),
        launchers.map { CardEntity(it, id, "Steam", "steam-$it", null, false, null) },
    )

    @Test
    fun gamesAreCachedWithTheirLaunchersAndReplacedById() = runBlocking {
        val games = DbModule_ProvideGamesDaoFactory.provideGamesDao(db)
        games.cacheGames(listOf(game(1, "Old"), game(2, "Other")))
        // Launcher 10 is attached to game 1 on its own, so the next cacheGames of game 1 shows
        // whether replacing the row removes it.
        games.insertLaunchers(listOf(CardEntity(10, 1, "Steam", "steam-10", null, true, "9.99")))

        games.cacheGames(listOf(game(1, "New")))

        val cached = games.getGameById(1)!!
        assertEquals("New", cached.game.name)
        assertEquals(true, cached.game.isSellable)
        // Replacing the game row cascades to its launcher rows.
        assertEquals(emptyList<Int>(), cached.launchers.map { it.id })
        // Game 2 was not in the second batch and is still stored, so cacheGames does not clear
        // games missing from its list. first() takes the flow's current value.
        assertEquals("Other", games.observeGameById(2).first()!!.game.name)
        // An id that was never cached gives null, not an exception.
        assertNull(games.getGameById(3))
    }

    @Test
    fun oneUserIsKeptAndOneCardIsActive() = runBlocking {
        val users = DbModule_ProvideUsersDaoFactory.provideUsersDao(db)
        fun user(id: String) = UserEntity(id, "n", null, null, null, "mg", null, "F", "L", "nick", "e@x", "m",
            60, 5, true, "Plan", null, null, null, false, null, false, true, true, null, null, null)
        users.setUser(user("a"))
        users.setUser(user("b"))
        // After two setUser calls, the observed user is the second one, "b".
        assertEquals("b", users.observeUser().first()!!.id)

        val cards = DbModule_ProvideCardsDaoFactory.provideCardsDao(db)
        cards.updateCards(listOf(CardRecord("c1", "12/30", "1111", true, "visa"), CardRecord("c2", "01/31", "2222", false, "mir")))
        // c1 starts active. Moving the active flag to c2 and then removing c1 must leave exactly
        // one card, c2, still active.
        cards.replaceActiveCardTo("c2")
        cards.removeCard("c1")
        assertEquals(listOf("c2" to true), cards.getAllCards()!!.map { it.id to it.isActive })
    }
}
