/*
 * Tests the call start and call join page calls. Starting asks the API for a join link and needs
 * an app with calls enabled. Joining needs a join_link, hands it to the UI router's openCall, and
 * turns the router's onDenied callback into USER_DENIED.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.AppApi
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.core.errors.VkAppsErrors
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
class JsCallsDelegateTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /**
     * Builds an app with a web URL and calls enabled, which these pages need to reach the call
     * logic.
     */
    private fun callsApp(id: Long) = WebApiApplication(id).apply {
        webViewUrl = "https://app.example/"
        isCallsEnabled = true
    }

    @Test
    fun startedCallGivesThePageItsJoinLink() {
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val app = AppApi { manager }
        }
        server.answer("apps.startCall", """{"join_link":"https://call.example/j/1"}""")
        // apps.startCall answers with the join link given back to the page.
        val page = BridgePage(101, app = callsApp(101))
        page.bridge.VKWebAppCallStart("{}")
        val data = page.awaitEvent("VKWebAppCallStartResult").getJSONObject("data")
        assertEquals("https://call.example/j/1", data.getString("join_link"))
        // One call went out, with the page's app id 101.
        assertEquals("101", server.calls.single().params["app_id"])

        // A page built without callsApp is refused with UNSUPPORTED_PLATFORM.
        val plain = BridgePage(102)
        plain.bridge.VKWebAppCallStart("{}")
        assertEquals(VkAppsErrors.Client.UNSUPPORTED_PLATFORM.code, plain.lastErrorCode())
    }

    @Test
    fun joiningNeedsALinkAndReportsWhatTheRouterAnswers() {
        var opened: String? = null
        // The router records the link it receives and reports a denial at once.
        SuperappBridges.uiRouterBridge = object : SuperappUiRouterBridge {
            override fun openCall(appId: Long, joinLink: String, onError: () -> Unit, onDenied: () -> Unit) {
                opened = joinLink
                onDenied()
            }
        }
        val page = BridgePage(103, app = callsApp(103))
        // No join_link gives MISSING_PARAMS before the router is reached.
        page.bridge.VKWebAppCallJoin("{}")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
        page.bridge.VKWebAppCallJoin("""{"join_link":"https://call.example/j/2"}""")
        assertEquals("https://call.example/j/2", opened)
        // The router's onDenied reaches the page as USER_DENIED.
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, page.lastErrorCode())
    }
}
