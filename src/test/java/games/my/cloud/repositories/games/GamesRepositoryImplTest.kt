package games.my.cloud.repositories.games

import androidx.test.core.app.ApplicationProvider
import app.intent.QueuePreferenceStorage
import games.my.cloud.authflow.AuthWorkflowImpl
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.localdata.db.DbModule_ProvideDatabaseFactory
import games.my.cloud.remotedata.di.NetAuthModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetCloudModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetExtAuthModule_ProvideNetworkFactory
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory
import games.my.cloud.tracker.QueuedTracker
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import games.my.cloud.userrepository.auth.AuthRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.cloud.CloudApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamesRepositoryImplTest {
    private val server = CloudApiServer()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = DbModule_ProvideDatabaseFactory.provideDatabase(context)

    private fun repository(): GamesRepositoryImpl {
        System.setProperty("gamehost.url", server.url)
        val prefs = AuthPrefsModule.providesAuthPrefs(context).apply {
            setUserId("u1")
            setAccessToken("tok")
            accessExpiry = System.currentTimeMillis() + 3_600_000
            refreshToken = "r1"
            setRefreshExpiry(System.currentTimeMillis() + 86_400_000)
        }
        val client = OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient("1", "1.0", "35")
        val cloudApi = NetCloudModule_Companion_ProvideNetworkFactory.provideNetwork(client)
        val preferences = InternalPreferencesModule().providePreferencesFabric(context)
        val workflow = AuthWorkflowImpl(NetExtAuthModule_ProvideNetworkFactory.provideNetwork(client),
            NetAuthModule_Companion_ProvideNetworkFactory.provideNetwork(client), prefs, preferences, CoroutineScope(Dispatchers.IO))
        val auth = AuthRepositoryImpl(cloudApi, prefs, { error("no device id") }, workflow)
        return GamesRepositoryImpl_Factory.newInstance(cloudApi, db.getGamesDao(), auth,
            QueuePreferenceStorage(preferences)) { QueuedTracker() }
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
        System.clearProperty("gamehost.url")
    }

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
