package app.intents

import analytics.AnalyticsLogger
import app.intent.IntentPreferenceStorage
import app.intent.QueuePreferenceStorage
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.base.exception.NoPlanException
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.games.GamesRepositoryImpl_Factory
import games.my.cloud.tracker.QueuedTracker
import games.my.cloud.userrepository.user.UserRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.BannerRemoteDataSetImpl
import promocode.CheckGeoRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentRepositoryImplTest {
    private val cloud = CloudFixture()
    private val users = UserRepositoryImpl(cloud.db.getUsersDao(), cloud.cloudApi, cloud.auth,
        CheckGeoRemoteDataSetImpl(cloud.cloudApi), BannerRemoteDataSetImpl(cloud.cloudApi),
        object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") }, QueuedTracker(),
        object : AnalyticsLogger {
            override fun setUserProperty(propertyName: String, value: String?) {}
            override fun logEvent(event: AnalyticsLogger.AnalyticsEvent) {}
        }, cloud.context)

    private fun repository() = IntentRepositoryImpl(cloud.auth, users, GamesRepositoryImpl_Factory.newInstance(cloud.cloudApi,
        cloud.db.getGamesDao(), cloud.auth, QueuePreferenceStorage(cloud.preferences)) { QueuedTracker() },
        IntentPreferenceStorage(cloud.context))

    @After
    fun tearDown() = cloud.close()

    @Test
    fun remoteGamepadLinkIsKeptAcrossRestartsUntilReset() {
        repository().intentWithParams("127.0.0.1", "5555", "gamepad")

        val restarted = repository()
        assertEquals(IntentState.PlanSelected("127.0.0.1", "5555", "gamepad"), restarted.getIntentState().value)

        restarted.reset()
        assertNull(restarted.getIntentState().value)
        assertNull(repository().getIntentState().value)
    }

    @Test
    fun gameToPlayWaitsForRegistrationAndAPlan() = runBlocking {
        cloud.server.answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7},"is_subscription_active":false}""")
        val repo = repository()

        assertThrows(NoRegException::class.java) { runBlocking { repo.intentPlayGame(7) } }
        users.loadUser()
        assertThrows(NoPlanException::class.java) { runBlocking { repo.intentPlayGame(7) } }
        assertEquals(IntentState.GameStarted(7), repository().getIntentState().value)
    }
}
