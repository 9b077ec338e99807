/*
 * Tests that a game session's JSON result is sent to the cloud API as a slot session update and
 * returned as stop info, and that a result with session id 0 sends nothing. The repository is
 * wired by hand from the app's DI modules. A signed-in user is stored in prefs so requests carry a
 * token. The gamehost.url property points the clients at the stub server.
 */
package app.feedback

import androidx.test.core.app.ApplicationProvider
import games.my.cloud.authflow.AuthWorkflowImpl
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.remotedata.di.NetAuthModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetCloudModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetExtAuthModule_ProvideNetworkFactory
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import games.my.cloud.userrepository.auth.AuthRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.cloud.CloudApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackRepositoryImplTest {
    private val server = CloudApiServer()

    private fun repository(): FeedbackRepositoryImpl {
        // Points the clients at the stub server, and tearDown clears the property again.
        System.setProperty("gamehost.url", server.url)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The access token stays valid for an hour and the refresh token for a day, so no refresh
        // is due during the test.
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
        // The device-id provider throws, so any path that needs a device id fails the test.
        return FeedbackRepositoryImpl(cloudApi, AuthRepositoryImpl(cloudApi, prefs, { error("no device id") }, workflow))
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("gamehost.url")
    }

    @Test
    fun sessionResultIsSentAsStopInfo() = runBlocking {
        // The server answers the PUT for session 77 with ping 31 and wifi true.
        server.answer("PUT", "api/slot_sessions/77/", """{"pk_id":"77","ping":31,"wifi":true}""")
        val result = """{"session_id":77,"user_id":5,"time_session_length":600,"closed_by_user":1,"lost_frames":0.5,
            "ping":30,"avg_network_bitrate":9.5,"decode_time":4,"wifi":1,"bad_lost_percent":0,"detect_slow_pc":0,
            "bad_perfomance_problem":0,"launcher_id":3,"game_not_launched_after_launcher":0,
            "max_monitor_resolution":"1920x1080","gamepad_presence":1,"errors":[]}"""

        val stopInfo = repository().onSessionResult(result)!!

        // The ping is 31 from the server's reply, not 30 from the result, and the duration is the
        // 600 from time_session_length. lostFrames comes back 0.0 even though the result held 0.5.
        assertEquals(listOf("77", 31, 600L, true, 0.0), with(stopInfo) { listOf(sessionId, ping, duration, wifi, lostFrames) })
        val request = server.requests.single()
        // The request carries the access token stored in prefs.
        assertEquals("tok", request.headers["access-token"])
        // The body forwards fields of the result, such as user_id and launcher_id, and the body
        // itself is the failure message.
        check(request.body.contains("\"user_id\":5") && request.body.contains("\"launcher_id\":3")) { request.body }
    }

    @Test
    fun resultWithoutSessionIsDropped() = runBlocking {
        // A session_id of 0 yields null.
        assertNull(repository().onSessionResult(
            """{"session_id":0,"user_id":5,"time_session_length":0,"closed_by_user":0,"lost_frames":0,"ping":0,
            "avg_network_bitrate":0,"decode_time":0,"wifi":0,"bad_lost_percent":0,"detect_slow_pc":0,
            "bad_perfomance_problem":0,"launcher_id":0,"game_not_launched_after_launcher":0,
            "max_monitor_resolution":"","gamepad_presence":0,"errors":[]}"""))
        // No request reached the server.
        assertEquals(0, server.requests.size)
    }
}
