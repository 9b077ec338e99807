/*
 * Covers the storage bridge commands. Set and get are sent as storage.set and storage.get for the
 * app id of the page, and the page receives their results as events. A set without a value, and a
 * getKeys the API fails, reach the page as errors. useServer points the api bridge's storage API
 * at the server, and awaitEvent polls the page because replies arrive asynchronously.
 */
package com.vk.superapp.browser.internal.commands

import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.StorageApi
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkUiStorageCommandsTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /**
     * Must run before the page sends anything; only storage is overridden on the bridge.
     */
    private fun useServer() {
        val app = RuntimeEnvironment.getApplication()
        val manager = VKApiManager(VKApiConfig(app, apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val storage = StorageApi { manager }
        }
    }

    /**
     * Reads only the page's latest event, up to 100 times with 50 ms pauses (about 5 s), and
     * returns it once its type matches; on timeout it fails, naming the type and the last event
     * seen.
     */
    private fun BridgePage.awaitEvent(type: String): JSONObject {
        repeat(100) {
            val event = lastEvent()
            if (event.optString("type") == type) return event
            Thread.sleep(50)
        }
        error("no $type, last ${lastEvent()}")
    }

    @Test
    fun storedValuesAreSetAndReadForTheAppOfThePage() {
        useServer()
        server.answer("storage.set", "1")
        server.answer("storage.get", """[{"key":"level","value":"7"}]""")
        val page = BridgePage(71)

        page.bridge.VKWebAppStorageSet("""{"key":"level","value":"7","request_id":"r1"}""")
        val set = page.awaitEvent("VKWebAppStorageSetResult").getJSONObject("data")
        assertEquals(true, set.getBoolean("result"))
        assertEquals("r1", set.getString("request_id"))
        // app_id comes from the page, 71, not from the request.
        assertEquals("71", server.calls.last().params["app_id"])
        assertEquals("level", server.calls.last().params["key"])

        page.bridge.VKWebAppStorageGet("""{"keys":["level"]}""")
        val keys = page.awaitEvent("VKWebAppStorageGetResult").getJSONObject("data").getJSONArray("keys")
        assertEquals("7", keys.getJSONObject(0).getString("value"))
        // The keys array is sent as the "keys" param; with one key it is just "level".
        assertEquals("level", server.calls.last().params["keys"])
    }

    @Test
    fun missingParamsAndApiFailuresReachThePageAsErrors() {
        useServer()
        val page = BridgePage(72)
        // value is missing, so the set fails with INVALID_PARAMS straight away.
        page.bridge.VKWebAppStorageSet("""{"key":"level"}""")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())

        // No answer is set for storage.getKeys, and the test expects a Failed event carrying
        // UNKNOWN_ERROR.
        page.bridge.VKWebAppStorageGetKeys("""{"count":10}""")
        page.awaitEvent("VKWebAppStorageGetKeysFailed")
        assertEquals(VkAppsErrors.Client.UNKNOWN_ERROR.code, page.lastErrorCode())
    }
}
