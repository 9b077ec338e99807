/*
 * Tests page calls that go through KitApi to a local SocialApiServer: user info, secret hash and
 * silent token. It also tests that a page closed while its call is out ends without uncaught
 * errors. The close cases hold the server's answer, destroy the activity, release the answer and
 * wait until no subscribeOn task thread remains. A default uncaught exception handler collects
 * errors from any thread meanwhile and is restored afterwards. A second page with the same app id
 * then gets a normal answer.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Application
import bridges.SuperappBridges
import com.vk.auth.waitFor
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.js.KitApi
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer
import java.util.concurrent.CopyOnWriteArrayList

// The join command's sandbox: these calls go through the kit's own API manager (see KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class JsClientDelegateTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun thePageGetsUsersWithTheirBirthDatesAsShownASignedHashAndASilentToken() {
        KitApi.useServer(server)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        // User 5's date has bdate_visibility 2 and user 6's has 0; the expected output below
        // follows from these two values.
        server.answer("users.get", """[{"id":5,"bdate":"12.5.1990","bdate_visibility":2},{"id":6,"bdate":"1.1.2000","bdate_visibility":0}]""")
        server.answer("apps.getSecretHash", """{"sign":"s1","ts":1700,"request_id":"p1"}""")
        server.answer("auth.getSilentToken", """{"token":"st","uuid":"u1"}""")
        val page = BridgePage(81)

        // A year is cut where only day and month are shown, a hidden date is dropped.
        page.bridge.VKWebAppGetUserInfo("""{"user_ids":"5, 6,x"}""")
        val users = page.awaitEvent("VKWebAppGetUserInfoResult").getJSONObject("data").getJSONArray("result")
        // 12.5.1990 becomes "12.5", and user 6 has no bdate at all.
        assertEquals(listOf("12.5", null), List(2) { users.getJSONObject(it).opt("bdate") })
        assertEquals("5,6", server.calls.last().params["user_ids"])

        page.bridge.VKWebAppCreateHash("""{"payload":"p1"}""")
        val hash = page.awaitEvent("VKWebAppCreateHashResult").getJSONObject("data")
        // The payload comes back beside sign and ts; no edu_sign is added.
        assertEquals(listOf("s1", 1700L, "p1", false), listOf(hash.getString("sign"), hash.getLong("ts"), hash.getString("payload"), hash.has("edu_sign")))
        // The payload is sent as request_id together with the page's app_id.
        assertEquals(listOf("81", "p1"), server.calls.last().params.let { listOf(it["app_id"], it["request_id"]) })

        page.bridge.VKWebAppGetSilentToken("""{"request_id":"r1"}""")
        val token = page.awaitEvent("VKWebAppGetSilentTokenResult").getJSONObject("data")
        assertEquals(listOf("st", "u1", "r1"), listOf(token.getString("token"), token.getString("uuid"), token.getString("request_id")))
        // The silent token is asked for with the page's app_id 81.
        assertEquals("81", server.calls.last().params["app_id"])
    }

    @Test
    fun aPageClosedWhileItsCallIsOutEndsQuietlyAndTheNextPageIsAnswered() =
        closeThePageWhileItsCallIsOut("users.get", """[{"id":5}]""", { it.VKWebAppGetUserInfo("""{"user_id":5}""") }) {
            assertEquals(5, it.awaitEvent("VKWebAppGetUserInfoResult").getJSONObject("data").getInt("id"))
        }

    // storage.get goes out through callOffMain, not ApiRequest.toObservable.
    @Test
    fun aPageClosedWhileItsStorageCallIsOutEndsQuietlyAndTheNextPageIsAnswered() =
        closeThePageWhileItsCallIsOut("storage.get", """[{"key":"level","value":"7"}]""", { it.VKWebAppStorageGet("""{"keys":["level"]}""") }) {
            val keys = it.awaitEvent("VKWebAppStorageGetResult").getJSONObject("data").getJSONArray("keys")
            assertEquals("7", keys.getJSONObject(0).getString("value"))
        }

    /**
     * A page sends [ask]; while [method]'s answer ([answer]) is held, back closes the page; then the
     * answer comes. Nothing is uncaught, and a new page's [ask] is answered as [check] expects.
     */
    private fun closeThePageWhileItsCallIsOut(method: String, answer: String, ask: (JsVkBrowserCoreBridge) -> Unit, check: (BridgePage) -> Unit) {
        KitApi.useServer(server)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        server.answer(method, answer)
        // Collects throwables left uncaught on any thread; the previous handler is put back in
        // finally.
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> uncaught.add(error) }
        try {
            // The server holds method's answer until countDown on the returned object.
            val held = server.hold(method)
            val page = BridgePage(81)
            ask(page.bridge)
            // Waits until the request has reached the server, so the page closes while the call is
            // out.
            waitFor("the page's $method") { server.calls.any { it.method == method } }

            // Back closes the page's screen while the call is out; then its answer comes.
            page.activity.onBackPressedDispatcher.onBackPressed()
            // The activity goes through pause, stop and destroy while the call is still held.
            page.controller.pause().stop().destroy()
            // Releases the held answer, which now arrives after the page is gone.
            held.countDown()
            // Waiting for subscribeOn tasks to end lets any late error surface before the check.
            waitFor("the call's end", ::noSubscriptionRunning)
            assertEquals(emptyList<Throwable>(), uncaught)

            // The new page uses the same app id 81, so leftover state from the closed page would
            // show up here.
            val next = BridgePage(81)
            ask(next.bridge)
            check(next)
            waitFor("the call's end", ::noSubscriptionRunning)
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Whether no thread runs a subscribeOn's subscription (a call out, or its error's report). */
    private fun noSubscriptionRunning() =
        Thread.getAllStackTraces().values.none { trace -> trace.any { it.className.endsWith("ObservableSubscribeOn\$SubscribeTask") } }
}
