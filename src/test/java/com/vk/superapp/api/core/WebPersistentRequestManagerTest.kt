/*
 * Checks that WebPersistentRequestManager keeps queued requests in SerializerCache under
 * "web_persistent_request_queue". An equal request enqueued twice is stored once. A failed call is
 * retried on the main looper until the server answers, and then it is removed. The retry is posted
 * to the paused main looper while requests and cache work run on other threads. So the test
 * advances the looper by hand and polls with await until each expected state shows up.
 */
package com.vk.superapp.api.core

import android.app.Application
import android.os.Looper
import com.vk.api.sdk.VKApiConfig
import com.vk.common.serialize.SerializerCache
import com.vk.core.extensions.blockingGetOrNull
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer
import java.time.Duration

// A sandbox of its own: SuperappApiCore keeps the manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.api.core"])
class WebPersistentRequestManagerTest {
    private val server = SocialApiServer()

    /**
     * Reads the persisted queue. A missing entry counts as an empty list.
     */
    private fun queue() =
        SerializerCache.get<List<ScriptBuilder>>("web_persistent_request_queue").blockingGetOrNull().orEmpty()

    /**
     * Polls every 20 ms for up to 10 seconds and fails with the given description once that time
     * is up.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting until $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @After
    fun stop() = server.close()

    @Test
    fun aQueuedCallIsRetriedUntilTheServerTakesItAndThenLeavesTheQueue() {
        val app = RuntimeEnvironment.getApplication()
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({
                VKApiConfig(app, { "" }, version = "5.131", token = lazyOf("user"), anonymousTokenStorage = lazyOf(null)).newBuilder()
                    .setApiHostProvider { server.url }.setAppId(7).build()
            }, {}))
            .build()
        val request = ScriptBuilder("stats.trackEvents", mapOf("events" to "[\"open\"]"))
        WebPersistentRequestManager.enqueue(request)
        // Enqueuing an equal request a second time leaves a single entry, as the next assertion
        // shows.
        WebPersistentRequestManager.enqueue(request)
        assertEquals(listOf(request), queue())

        // The stand-in knows no answer yet (API error 3): the call stays queued and a retry waits
        // one interval on the main thread.
        WebPersistentRequestManager.scheduleRetry()
        val mainLooper = shadowOf(Looper.getMainLooper())
        // The main looper gets a scheduled task, the planned retry, only after the first attempt
        // has failed.
        await("the retry is planned") { mainLooper.nextScheduledTaskTime != Duration.ZERO }
        // Only the first attempt has reached the server, and the failed request is still queued.
        assertEquals(1, server.calls.size)
        assertEquals(listOf(request), queue())

        server.answer("stats.trackEvents", "1")
        // Advancing the looper's clock by 10 seconds runs the delayed retry, which now gets the
        // answer registered just above.
        mainLooper.idleFor(Duration.ofSeconds(10))
        // The retry's network call and the cache update happen off the main thread, so the test
        // polls.
        await("the answered call leaves the queue") { queue().isEmpty() }
        assertEquals(listOf("stats.trackEvents", "[\"open\"]", "user"),
            server.calls.last().let { listOf(it.method, it.params["events"], it.params["access_token"]) })
        // Two calls in all, the failed attempt and the answered retry: nothing is sent again once
        // the server has taken it.
        assertEquals(2, server.calls.size)
    }
}
