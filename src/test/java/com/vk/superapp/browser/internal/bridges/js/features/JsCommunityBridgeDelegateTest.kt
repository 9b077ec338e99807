/*
 * Tests VKWebAppGetGroupInfo: it parses group ids, asks the user on a sheet, fetches the groups
 * through the groups API and returns their fields. Group calls use a VKApiManager with a local
 * server set as the groups bridge. Allowing gives both groups, including group 8 with is_closed 2.
 * Refusing a request for group 8 alone gives USER_DENIED.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.AlertDialog
import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.contract.GeneratedSuperappApi
import com.vk.superapp.api.dto.app.WebApiApplication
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
class JsCommunityBridgeDelegateTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun groupInfoGivesTheGroupsAndAPrivateOneOnlyOnceTheUserAllows() {
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val groups = GeneratedSuperappApi.Group { manager }
        }
        // Group 7 carries is_member and a photo; group 8 carries is_closed 2 and neither of those.
        server.answer("groups.getById", """{"groups":[{"id":7,"name":"Cats","is_member":1,"photo_200":"https://img.example/7.jpg"},{"id":8,"name":"Dogs","is_closed":2}]}""")
        val app = WebApiApplication(81).apply { owner_id = -7 }

        val page = BridgePage(81, app = app).routeUiHere()
        // "7, x,8" is trimmed, "x" is dropped and "7,8" is sent.
        page.bridge.VKWebAppGetGroupInfo("""{"group_ids":"7, x,8"}""")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        val groups = page.awaitEvent("VKWebAppGetGroupInfoResult").getJSONObject("data").getJSONArray("result")
        assertEquals(listOf("Cats", "Dogs"), List(groups.length()) { groups.getJSONObject(it).getString("name") })
        // is_member comes through as 1 for group 7 and is absent for group 8, so opt returns null.
        assertEquals(listOf(1, null), List(groups.length()) { groups.getJSONObject(it).opt("is_member") })
        assertEquals("https://img.example/7.jpg", groups.getJSONObject(0).getString("photo_200"))
        assertEquals("7,8", server.calls.single().params["group_ids"])

        // A new page asks only for group 8 and answers the sheet with the negative button.
        val denied = BridgePage(81, app = app).routeUiHere()
        denied.bridge.VKWebAppGetGroupInfo("""{"group_id":8}""")
        denied.answerSheet(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, denied.lastErrorCode())
    }
}
