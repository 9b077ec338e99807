/*
 * Drives the join-group bridge command end to end against a SocialApiServer that answers
 * groups.isMember, groups.getById and groups.join. One test walks four pages in order: a
 * non-member who confirms the sheet, a non-member who declines, a member, and a request without
 * group_id. The server's recorded calls pile up across all four pages, so later checks such as the
 * single groups.join depend on the earlier steps having run first. KitApi, the api bridge and the
 * auth bridge are set before any page is made.
 */
package com.vk.superapp.browser.internal.commands

import android.app.AlertDialog
import android.app.Application
import bridges.SuperappBridges
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount
import com.vk.superapp.browser.internal.bridges.js.KitApi

// A sandbox of its own: SuperappApiCore, which sends groups.join, keeps the manager it builds first
// (KitApi points it at each test's server).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class VkUiJoinGroupCommandTest {
    /**
     * One server per test instance; its calls list is shared by every page in the test, and stop
     * closes it.
     */
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun aNonMemberJoinsOnceConfirmedIsDeniedOtherwiseAndAMemberGetsTheResultAtOnce() {
        KitApi.useServer(server)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        server.answer("groups.isMember", "0")
        server.answer("groups.getById", """{"groups":[{"id":7,"name":"Cats"}]}""")
        server.answer("groups.join", "1")

        // The positive answer leads the page to send groups.join, so the expected calls are
        // isMember, getById and then join, each with group_id 7.
        val page = BridgePage(81).routeUiHere()
        page.bridge.VKWebAppJoinGroup("""{"group_id":7,"request_id":"r1"}""")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        val result = page.awaitEvent("VKWebAppJoinGroupResult").getJSONObject("data")
        assertEquals(listOf(true, "r1"), listOf(result.getBoolean("result"), result.getString("request_id")))
        assertEquals(listOf("groups.isMember" to "7", "groups.getById" to "7", "groups.join" to "7"),
            server.calls.map { it.method to it.params["group_id"] })
        // Only the first call, the membership check, is checked for user_id; the value comes from
        // the auth bridge set above.
        assertEquals("5", server.calls.first().params["user_id"])

        val denied = BridgePage(81).routeUiHere()
        denied.bridge.VKWebAppJoinGroup("""{"group_id":7}""")
        denied.answerSheet(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, denied.lastErrorCode())

        // Answering isMember with "1" makes the next page a member: no sheet is answered, the
        // result comes at once, and the join count stays at the one from the first page.
        server.answer("groups.isMember", "1")
        val member = BridgePage(81).routeUiHere()
        member.bridge.VKWebAppJoinGroup("""{"group_id":8}""")
        assertEquals(true, member.awaitEvent("VKWebAppJoinGroupResult").getJSONObject("data").getBoolean("result"))
        assertEquals(1, server.calls.count { it.method == "groups.join" })

        // An empty object has no group_id, so the command reports MISSING_PARAMS.
        val missing = BridgePage(81).routeUiHere()
        missing.bridge.VKWebAppJoinGroup("{}")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, missing.lastErrorCode())
    }
}
