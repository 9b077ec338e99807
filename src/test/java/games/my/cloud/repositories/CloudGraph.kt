package games.my.cloud.repositories

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.authflow.AuthWorkflowImpl
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.localdata.db.DbModule_ProvideDatabaseFactory
import games.my.cloud.remotedata.di.NetAuthModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetCloudModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetExtAuthModule_ProvideNetworkFactory
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory
import games.my.cloud.repositories.tariff.TariffCancelRepositoryImpl_Factory
import games.my.cloud.repositories.tariff.TariffRepositoryImpl_Factory
import games.my.cloud.tracker.QueuedTracker
import games.my.cloud.tracker.Tracker
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.auth.AuthRepositoryImpl
import games.my.cloud.userrepository.user.UserRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Shadows.shadowOf
import promocode.BannerRemoteDataSetImpl
import promocode.CheckGeoRemoteDataSetImpl
import stubs.cloud.CloudApiServer

/** The cloud data classes joined as the app's component joins them, against the cloud API stand-in. */
class CloudGraph : AutoCloseable {
    val server = CloudApiServer()
    val context: Context = ApplicationProvider.getApplicationContext()
    val db = DbModule_ProvideDatabaseFactory.provideDatabase(context)
    val analytics = object : AnalyticsLogger {
        override fun setUserProperty(propertyName: String, value: String?) {}
        override fun logEvent(event: AnalyticsLogger.AnalyticsEvent) {}
    }
    val tracker: Tracker = QueuedTracker()
    val cloudApi = run {
        System.setProperty("gamehost.url", server.url)
        NetCloudModule_Companion_ProvideNetworkFactory.provideNetwork(client())
    }
    val prefs = AuthPrefsModule.providesAuthPrefs(context).apply {
        setUserId("u1")
        setAccessToken("tok")
        accessExpiry = System.currentTimeMillis() + 3_600_000
        refreshToken = "r1"
        setRefreshExpiry(System.currentTimeMillis() + 86_400_000)
    }
    val auth: AuthRepository = AuthRepositoryImpl(cloudApi, prefs, { error("no device id") }, AuthWorkflowImpl(
        NetExtAuthModule_ProvideNetworkFactory.provideNetwork(client()),
        NetAuthModule_Companion_ProvideNetworkFactory.provideNetwork(client()),
        prefs, InternalPreferencesModule().providePreferencesFabric(context), CoroutineScope(Dispatchers.IO),
    ))
    val user = UserRepositoryImpl(db.getUsersDao(), cloudApi, auth, CheckGeoRemoteDataSetImpl(cloudApi),
        BannerRemoteDataSetImpl(cloudApi), object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") },
        tracker, analytics, context)
    val tariffs = TariffRepositoryImpl_Factory.newInstance(auth, cloudApi, db.getTariffPlansDao(), user, analytics, context)
    val tariffCancel = TariffCancelRepositoryImpl_Factory.newInstance(auth, cloudApi, user, context)

    private fun client() = OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient("1", "1.0", "35")

    /** Runs the main looper until [done] holds, while the repositories work on their own threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${server.requests.map { it.method + " " + it.path }}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun posted(path: String) = server.requests.filter { it.method != "GET" && it.path.endsWith(path) }

    override fun close() {
        db.close()
        server.close()
        System.clearProperty("gamehost.url")
    }

    companion object {
        /** A monthly plan that renews; its next payment falls on 05.03.2030 UTC. */
        const val MONTHLY_USER = """{"username":"neo","minutes_balance":600,"minutes_played":90,"user_plan_id":"77",
            "is_subscription_active":true,"is_subscription_prolongs":true,"subscribed_till":"2030-03-05T10:00:00Z",
            "session":{"user_id":7,"first_name":"Tom","last_name":"A","nickname":"t","email":"t@x","sex":"m"},
            "plan":{"name":"Month","slug":"month","price":"499.00 руб.","overlimits":[4]}}"""
    }
}
