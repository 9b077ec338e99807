/*
 * Tests that IntentRepositoryImpl keeps the user's pending intent in preferences, so a fresh
 * repository over the same CloudGraph sees it until reset. CloudGraph supplies the auth, user,
 * API, database and stub server, and it is closed after each test.
 */
package app.intents

import app.intent.IntentPreferenceStorage
import app.intent.QueuePreferenceStorage
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.base.exception.NoPlanException
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import games.my.cloud.repositories.games.GamesRepositoryImpl_Factory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentRepositoryImplTest {
    private val cloud = CloudGraph()
    private val preferences = InternalPreferencesModule().providePreferencesFabric(cloud.context)
    private val users = cloud.user

    private fun repository() = IntentRepositoryImpl(cloud.auth, users, GamesRepositoryImpl_Factory.newInstance(cloud.cloudApi,
        cloud.db.getGamesDao(), cloud.auth, QueuePreferenceStorage(preferences)) { cloud.tracker },
        IntentPreferenceStorage(cloud.context))

    @After
    fun tearDown() = cloud.close()

    @Test
    fun remoteGamepadLinkIsKeptAcrossRestartsUntilReset() {
        repository().intentWithParams("127.0.0.1", "5555", "gamepad")

        // A new instance built after the write stands for an app restart, so the state must come
        // from storage rather than memory.
        val restarted = repository()
        assertEquals(IntentState.PlanSelected("127.0.0.1", "5555", "gamepad"), restarted.getIntentState().value)

        restarted.reset()
        assertNull(restarted.getIntentState().value)
        // Reset also cleared storage, since a further new instance finds nothing.
        assertNull(repository().getIntentState().value)
    }

    @Test
    fun gameToPlayWaitsForRegistrationAndAPlan() = runBlocking {
        // The stub's user has no active subscription.
        cloud.server.answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7},"is_subscription_active":false}""")
        val repo = repository()

        // Before the user is loaded, playing fails as unregistered. Once loaded, it fails for lack
        // of a plan, yet the game intent is still stored, as the new instance's GameStarted(7)
        // shows.
        assertThrows(NoRegException::class.java) { runBlocking { repo.intentPlayGame(7) } }
        users.loadUser()
        assertThrows(NoPlanException::class.java) { runBlocking { repo.intentPlayGame(7) } }
        assertEquals(IntentState.GameStarted(7), repository().getIntentState().value)
    }
}
