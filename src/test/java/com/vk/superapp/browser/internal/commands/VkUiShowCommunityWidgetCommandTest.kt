/*
 * Checks the community widget preview command. The page's request must reach
 * appWidgets.getWidgetPreview with its group, app id, code and type, together with a
 * groups.getById for the group. An API error 15 must reach the page as ACCESS_DENIED, and a
 * request lacking the widget fields fails as INVALID_PARAMS. The api bridge gets group and app
 * APIs built on one manager pointed at the server. Calls run off the test thread, so the test
 * polls the server or the page's last event.
 */
package com.vk.superapp.browser.internal.commands

import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.contract.GeneratedSuperappApi
import com.vk.superapp.bridges.AppApi
import com.vk.superapp.bridges.AuthResultCallbacks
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
class VkUiShowCommunityWidgetCommandTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun thePreviewIsAskedWithTheGroupAndARefusedOneIsAccessDenied() {
        // The host comes from the server's url and the token is fixed, so every call from the
        // groups and app APIs lands on this server.
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val groups = GeneratedSuperappApi.Group { manager }
            override val app = AppApi { manager }
        }
        server.answer("appWidgets.getWidgetPreview", """{"type":"text","title":"Hi"}""")
        server.answer("groups.getById", """{"groups":[{"id":7,"name":"Cats"}]}""")
        val request = """{"group_id":7,"type":"text","code":"return {};","app_id":81,"app_name":"Game","app_icon":"https://app.example/i.png"}"""

        val page = BridgePage(81).routeUiHere()
        page.bridge.VKWebAppShowCommunityWidgetPreviewBox(request)
        // Polls up to 100 times with 50 ms pauses, about 5 s, until both calls have arrived.
        repeat(100) { if (server.calls.size < 2) { page.lastEvent(); Thread.sleep(50) } }
        // Compared as a set, so the order of the two calls does not matter; groups.getById carries
        // only group_id, so its other three columns are null.
        assertEquals(
            setOf("appWidgets.getWidgetPreview" to listOf("7", "81", "return {};", "text"), "groups.getById" to listOf("7", null, null, null)),
            server.calls.map { c -> c.method to listOf("group_id", "app_id", "code", "type").map { c.params[it] } }.toSet()
        )

        // From here getWidgetPreview answers with error 15, which the page must see as
        // ACCESS_DENIED once the Failed event arrives.
        server.error("appWidgets.getWidgetPreview", 15, "Access denied")
        val refused = BridgePage(81).routeUiHere()
        refused.bridge.VKWebAppShowCommunityWidgetPreviewBox(request)
        repeat(100) { if (refused.lastEvent().optString("type") != "VKWebAppShowCommunityWidgetPreviewBoxFailed") Thread.sleep(50) }
        assertEquals(VkAppsErrors.Client.ACCESS_DENIED.code, refused.lastErrorCode())

        // With only group_id given, the command reports INVALID_PARAMS, checked right after the
        // call without waiting.
        refused.bridge.VKWebAppShowCommunityWidgetPreviewBox("""{"group_id":7}""")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, refused.lastErrorCode())
    }
}
