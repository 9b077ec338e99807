package games.my.cloud.userrepository.user

import analytics.AnalyticsLogger
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.authflow.AuthWorkflowImpl
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.deviceid.DeviceId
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.BannerRemoteDataSetImpl
import promocode.CheckGeoRemoteDataSetImpl
import stubs.cloud.CloudApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserRepositoryImplTest {
    private val server = CloudApiServer()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = DbModule_ProvideDatabaseFactory.provideDatabase(context)

    private fun repository(): UserRepositoryImpl {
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
        val workflow = AuthWorkflowImpl(
            NetExtAuthModule_ProvideNetworkFactory.provideNetwork(client),
            NetAuthModule_Companion_ProvideNetworkFactory.provideNetwork(client),
            prefs, InternalPreferencesModule().providePreferencesFabric(context), CoroutineScope(Dispatchers.IO),
        )
        val auth = AuthRepositoryImpl(cloudApi, prefs, { error("no device id") }, workflow)
        val deviceId = object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") }
        val tracker = QueuedTracker()
        val analytics = object : AnalyticsLogger {
            override fun setUserProperty(propertyName: String, value: String?) {}
            override fun logEvent(event: AnalyticsLogger.AnalyticsEvent) {}
        }
        return UserRepositoryImpl(db.getUsersDao(), cloudApi, auth, CheckGeoRemoteDataSetImpl(cloudApi),
            BannerRemoteDataSetImpl(cloudApi), deviceId, tracker, analytics, context)
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
        System.clearProperty("gamehost.url")
    }

    @Test
    fun profileIsLoadedIntoRoomAndReadBack() = runBlocking {
        server.answer("GET", "api/users/me/", """{"username":"neo","minutes_balance":90,"minutes_played":10,
            "is_subscription_active":true,"lost_frames":"2.6","ping":"40",
            "session":{"user_id":7,"first_name":"Tom","last_name":"A","nickname":"t","email":"t@x","sex":"m"},
            "plan":{"name":"Month","slug":"month","price":"499.00 руб.","overlimits":[4],"params":{"nonNightPlan":1}}}""")
        val repo = repository()

        repo.loadUser()

        assertEquals(UserProfileInfo("7", null, "Tom", "A", "t", "t@x", "Мужской"), repo.getUserProfileInfo())
        val tariff = repo.getCurrentTariffData()!!
        assertEquals(listOf(90L, "Month", "499 ₽", "month", true, 4, false),
            with(tariff) { listOf(minutesLeft, currentPlanName, nextPaymentAmount, planId, isMonthlyPlan, overlimitId, hasNightTime) })
        assertEquals(LostFrameQuality.MEDIUM, repo.getLastSessionQuality().quality)
        assertEquals(true, repo.isPaidPlan())
    }

    @Test
    fun registrationRunsOnceUntilLogout() = runBlocking {
        server.answer("POST", "api/users/register/", """{"username":"neo","session":{"user_id":8}}""")
            .answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":8}}""")
        val repo = repository()
        repo.setPendingReferral("friend")

        repo.registerUser()
        repo.registerUser()

        val posts = server.requests.filter { it.method == "POST" && it.path.endsWith("register/") }
        assertEquals(1, posts.size)
        check(posts.single().body.contains("friend")) { posts.single().body }
        assertEquals("", repo.getPendingReferral())
        assertEquals("8", repo.getUserProfileInfo().id)
    }
}
