package com.vk.api.external.anonymous

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import com.vk.api.external.InternalMethodCall
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.runWithBackoff
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.utils.TokenExponentialBackoff
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.TokenStorage
import stubs.signtoken.TokenSignerService
import stubs.social.SocialApiServer

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.api.external.anonymous"])
class AnonymousTokenTest {
    /**
     * A new stub for each test instance, closed in stop.
     */
    private val server = SocialApiServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the url follows server.url. The backoff assertions look up state by this exact
     * string.
     */
    private val url get() = "${server.url}/oauth/get_anonym_token"

    @After
    fun stop() = server.close()

    private fun fetch(manager: VKApiManager): String {
        val call = HttpUrlPostCall(url, requestBody = "client_id=7".toRequestBody())
        // Returns the token the call parses. An error answer propagates as ApiException, which the
        // error test expects.
        return runWithBackoff(manager, call, AnonymousTokenCall(manager, call), false)
    }

    @Test
    fun theFetchedTokenIsSignedByTheHelperAppAndSentByAnonymousCalls() {
        // The config must be set before getApiManager is called. Its provider points the manager
        // at the stub with app id 7.
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { server.url }, appId = 7) }, {}))
            .build()
        val helper = ComponentName("com.example.signer", "com.example.signer.SignService")
        val service = TokenSignerService("key".toByteArray())
        shadowOf(app.packageManager).addServiceIfNotPresent(helper)
        shadowOf(app.packageManager).addIntentFilterForService(helper, IntentFilter("com.vk.signtoken.action.SIGN_ANONYMOUS_TOKEN"))
        shadowOf(app).setComponentNameAndServiceForBindService(helper, service)
        server.oauth("get_anonym_token", """{"token":"anon"}""").answer("apps.get", """{"count":1}""")

        val manager = SuperappApiCore.getApiManager()
        // The !! fails if the config supplies no anonymous token storage.
        val storage = manager.config.anonymousTokenStorage.value!!
        storage.saveToken(fetch(manager))
        storage.onTokenUpdated()
        // The expected value comes from the same signer and key, so it matches whatever the bound
        // service produces for "anon".
        val signed = service.signAnonymousToken("anon").getString("Token")
        val deadline = System.currentTimeMillis() + 10_000
        // The signed token replaces the saved one later, not at once. The loop waits up to 10 s,
        // running main-looper tasks and sleeping so background work can finish; the assert below
        // reports a timeout.
        while (storage.getToken() != signed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(signed, storage.getToken())

        manager.execute(InternalMethodCall.Builder().forceAnonymous(true).method("apps.get").build()) { it }
        assertEquals(signed, server.calls.last().params["access_token"])
    }

    @Test
    fun aServerErrorPausesTheHostUntilItAnswers() {
        val manager = VKApiManager(VKApiConfig(app, { server.url }, backoffInitialDelayMs = 1_000, backoffMaxDelayMs = 2_000))
        // A second backoff over the app's TokenPrefStore reads the delay that the manager's failed
        // fetch recorded for url.
        val backoff = TokenExponentialBackoff(TokenExponentialBackoff.TokenPrefStore(app), 1_000, 2_000)
        server.oauth("get_anonym_token", """{"error":{"error_code":10,"error_msg":"Internal server error"}}""")
        // Error code 10 comes back as an ApiException with code 10, and leaves a positive delay
        // for the url.
        assertEquals(10, assertThrows(ApiException::class.java) { fetch(manager) }.code)
        assertTrue(backoff.remainingMs(url) > 0)

        // Replaces the error answer; once a fetch succeeds, the delay for the url drops to 0.
        server.oauth("get_anonym_token", """{"token":"anon"}""")
        assertEquals("anon", fetch(manager))
        assertEquals(0, backoff.remainingMs(url))
    }

    @Test
    fun anEmptyStoreGetsATokenFromTheTokenEndpoint() {
        var stored: String? = null
        var updates = 0
        // Records the saved token and counts update notices, so the test can check one save and
        // one notice.
        val storage = object : TokenStorage {
            override fun getToken(): String? = stored
            override fun saveToken(token: String) { stored = token }
            override fun onTokenUpdated() { updates++ }
        }
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), { server.url }, appId = 7, clientSecret = "sec",
            deviceId = lazyOf("dev"), anonymousTokenStorage = lazyOf(storage)))
        server.oauth("get_anonym_token", """{"token":"anon"}""")

        // The second refresher finds the token the first one saved and sends nothing.
        // server.calls.single() and updates == 1 confirm this.
        AnonymousTokenRefresher(manager).refreshIfTokenEmpty()
        AnonymousTokenRefresher(manager).refreshIfTokenEmpty()

        assertEquals("anon" to 1, stored to updates)
        val sent = server.calls.single()
        // The request path loses its leading slash. client_id 7, client_secret sec and device_id
        // dev come from the config, and https is "1".
        assertEquals(listOf("oauth/get_anonym_token", "7", "sec", "dev", "1"),
            listOf(sent.method.removePrefix("/"), sent.params["client_id"], sent.params["client_secret"], sent.params["device_id"], sent.params["https"]))
    }
}
