/*
 * Tests VKWebAppLeaveGroup against a local SocialApiServer. The group is looked up with
 * groups.getById, and when the user is a member a confirmation sheet decides whether groups.leave
 * is called. The API bridge is replaced with one whose groups API uses a VKApiManager pointed at
 * the server, so every request shows up in server.calls. Answers are registered per method before
 * the pages call.
 */
package com.vk.superapp.browser.internal.commands

import android.app.AlertDialog
import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.contract.GeneratedSuperappApi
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
class LeaveGroupCommandTest {
    private val server = SocialApiServer()

    /**
     * Closing the server after each test frees it for the next one.
     */
    @After
    fun stop() = server.close()

    @Test
    fun aMemberLeavesOnceConfirmedIsDeniedOtherwiseAndANonMemberGetsTheResultAtOnce() {
        // Requests go to server.url with the token "tok".
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val groups = GeneratedSuperappApi.Group { manager }
        }
        // is_member 1 is what makes the command ask before leaving.
        server.answer("groups.getById", """{"groups":[{"id":7,"name":"Cats","is_member":1,"photo_200":""}]}""")
        server.answer("groups.leave", "1")

        val page = BridgePage(81).routeUiHere()
        page.bridge.VKWebAppLeaveGroup("""{"group_id":7}""")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        assertEquals(true, page.awaitEvent("VKWebAppLeaveGroupResult").getJSONObject("data").getBoolean("result"))
        // The lookup comes before the leave, and both carry group_id as the string "7".
        assertEquals(listOf("groups.getById" to "7", "groups.leave" to "7"), server.calls.map { it.method to it.params["group_id"] })

        val denied = BridgePage(81).routeUiHere()
        denied.bridge.VKWebAppLeaveGroup("""{"group_id":7}""")
        // Cancelling the sheet gives USER_DENIED.
        denied.answerSheet(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, denied.lastErrorCode())

        server.answer("groups.getById", """{"groups":[{"id":8,"name":"Dogs","is_member":0}]}""")
        val notMember = BridgePage(81).routeUiHere()
        notMember.bridge.VKWebAppLeaveGroup("""{"group_id":8}""")
        assertEquals(true, notMember.awaitEvent("VKWebAppLeaveGroupResult").getJSONObject("data").getBoolean("result"))
        // For group 8 with is_member 0 no sheet is answered, yet the result is true, and
        // groups.leave still counts once in total: only the first page called it.
        assertEquals(1, server.calls.count { it.method == "groups.leave" })

        val bad = BridgePage(81).routeUiHere()
        bad.bridge.VKWebAppLeaveGroup("""{"group_id":"x"}""")
        // A non-numeric group_id is refused as INVALID_PARAMS.
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, bad.lastErrorCode())
    }
}
