/*
 * Builds the lower layers that repository tests share: a CloudApiServer, the Room database, the
 * app preferences, the cloud API pointed at the server, and an AuthWorkflowImpl with an
 * AuthRepositoryImpl over the auth preferences. When signedIn is true, the auth preferences get
 * user id "u1", access token "tok" and a refresh token before the workflow is built. close opens
 * and closes the database, stops the server and clears the URL property.
 */
package games.my.cloud.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.authflow.AuthWorkflowImpl
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.localdata.db.DbModule_ProvideDatabaseFactory
import games.my.cloud.remotedata.di.NetAuthModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetCloudModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetExtAuthModule_ProvideNetworkFactory
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import games.my.cloud.userrepository.auth.AuthRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import stubs.cloud.CloudApiServer

/** The cloud API stand-in, the Room store and the sign-in state that the repositories are built on. */
internal class CloudFixture(signedIn: Boolean = true) : AutoCloseable {
    val server = CloudApiServer()
    val context = ApplicationProvider.getApplicationContext<Context>()
    val db = DbModule_ProvideDatabaseFactory.provideDatabase(context)
    val preferences = InternalPreferencesModule().providePreferencesFabric(context)
    val cloudApi = run {
        // Set just before provideNetwork so the API uses the stub's URL. The server is declared
        // above, so it already exists when this initializer runs.
        System.setProperty("gamehost.url", server.url)
        NetCloudModule_Companion_ProvideNetworkFactory.provideNetwork(
            OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient("1", "1.0", "35"))
    }
    val workflow: AuthWorkflowImpl
    val auth: AuthRepositoryImpl
    init {
        val prefs = AuthPrefsModule.providesAuthPrefs(context)
        if (signedIn) prefs.apply {
            setUserId("u1")
            setAccessToken("tok")
            // The access expiry is one hour ahead (3_600_000 ms) and the refresh expiry is one day
            // ahead (86_400_000 ms), both measured from the moment the fixture is built.
            accessExpiry = System.currentTimeMillis() + 3_600_000
            refreshToken = "r1"
            setRefreshExpiry(System.currentTimeMillis() + 86_400_000)
        }
        // A second client with the same version strings, shared by the two auth networks given to
        // the workflow.
        val client = OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient("1", "1.0", "35")
        workflow = AuthWorkflowImpl(NetExtAuthModule_ProvideNetworkFactory.provideNetwork(client),
            NetAuthModule_Companion_ProvideNetworkFactory.provideNetwork(client), prefs, preferences, CoroutineScope(Dispatchers.IO))
        // The device id provider is a lambda returning a DeviceId whose flow already holds "dev".
        auth = AuthRepositoryImpl(cloudApi, prefs, { object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") } }, workflow)
    }

    override fun close() {
        // Opened first: a close while a screen's query is still opening the database deadlocks in Room.
        db.openHelper.writableDatabase
        // The database is closed before the server stops and the property is cleared.
        db.close()
        server.close()
        System.clearProperty("gamehost.url")
    }
}
