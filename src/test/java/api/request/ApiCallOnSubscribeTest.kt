/*
 * Tests a persistent API call made while offline. The call fails at once with a generic
 * ApiException and is saved in the serialized persistent request queue. Once the network is
 * reported back, the queued call is sent to the stub server and the queue empties. Saving and
 * sending run off the test thread, so the test polls against one shared ten-second deadline.
 */
package api.request

import android.app.Application
import android.os.Looper
import com.vk.core.utils.newtork.NetworkManager
import com.vk.core.utils.newtork.NetworkStatus
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.common.serialize.SerializerCache
import com.vk.core.extensions.blockingGetOrNull
import com.vk.superapp.api.core.ScriptBuilder
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import games.my.cloud.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import requests.ApiRequestExecutor
import stubs.social.SocialApiServer
import java.time.Duration

// A sandbox of its own: SuperappApiCore keeps the manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.api.core", "api.request"])
class ApiCallOnSubscribeTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /**
     * Builds an API config for the given host with a fixed user token and app id 7, and with no
     * anonymous token stored.
     */
    private fun config(url: String) = VKApiConfig(RuntimeEnvironment.getApplication(), { "" }, version = "5.131",
        token = lazyOf("user"), anonymousTokenStorage = lazyOf(null)).newBuilder().setApiHostProvider { url }.setAppId(7).build()

    /**
     * Reads the saved queue, and a missing entry reads as an empty list.
     */
    private fun queue() =
        SerializerCache.get<List<ScriptBuilder>>("web_persistent_request_queue").blockingGetOrNull().orEmpty()

    @Test
    fun aPersistentCallThatCannotConnectFailsAsApiErrorAndIsQueuedUntilTheNetworkIsBackAndTheServerTakesIt() {
        // The core is configured against the live stub server, while the call below uses a manager
        // for a closed one, so only the later queued send can reach the server.
        SuperappApiCore.config = SuperappConfig.Builder(RuntimeEnvironment.getApplication())
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ config(server.url) }, {}))
            .build()
        // Closing the server at once leaves a URL that refuses connections.
        val offline = SocialApiServer().apply { close() }
        val request = ScriptBuilder("stats.trackEvents", mapOf("events" to "[\"open\"]"))
        val command = object : ApiCommand<Unit>() {
            override fun execute(manager: VKApiManager) = request.execute(manager)
        }

        var error: Throwable? = null
        // The final true marks the call persistent, and the failure is caught rather than thrown
        // by blockingSubscribe.
        ApiRequestExecutor.toObservable(command, VKApiManager(config(offline.url)), request, null, "stats.trackEvents", true)
            .blockingSubscribe({}, { error = it })
        val apiError = error as ApiException
        // A failed connection surfaces as an ApiException with code -1, the method name and the
        // localized unknown-error text.
        assertEquals(listOf(-1, "stats.trackEvents", true, RuntimeEnvironment.getApplication().getString(R.string.vk_api_unknown_error)),
            listOf(apiError.code, apiError.method, apiError.hasLocalizedMessage, apiError.errorMsg))

        val end = System.currentTimeMillis() + 10_000
        // The queue is written asynchronously, so the loop waits until it holds exactly this
        // request.
        while (queue() != listOf(request)) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        // Once the network is available the queue is sent, one retry interval later.
        server.answer("stats.trackEvents", "1")
        NetworkManager.onStatusChanged(NetworkStatus.Available)
        // Advancing the main looper by ten simulated seconds lets the retry interval pass without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        while (queue().isNotEmpty()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        // The server received the queued method exactly once.
        assertEquals(listOf("stats.trackEvents"), server.calls.map { it.method })
    }
}
