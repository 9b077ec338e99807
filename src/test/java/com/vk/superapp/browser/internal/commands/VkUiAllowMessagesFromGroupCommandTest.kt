/*
 * Tests VKWebAppAllowMessagesFromGroup. When messages.isMessagesFromGroupAllowed says yes the page
 * gets its result at once; otherwise a sheet is shown and groups.allowMessagesFromGroup is called
 * only on confirm. KitApi.useServer points the kit's API at the local server, and the signed-in
 * account and lifecycle registration are set before the first page is built. Each page is routed
 * with routeUiHere, and its sheet is answered through answerSheet.
 */
package com.vk.superapp.browser.internal.commands

import android.app.AlertDialog
import android.app.Application
import bridges.SuperappBridges
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.internal.bridges.js.KitApi
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

// The join command's sandbox: the kit's API manager is built once per sandbox (KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class VkUiAllowMessagesFromGroupCommandTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun anAllowedGroupAnswersAtOnceOthersAskAndAreAllowedOnConfirmOrDeniedOnCancel() {
        // All of this setup precedes the first page, which reads the API, account and lifecycle
        // state as soon as it calls.
        KitApi.useServer(server)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        AppLifecycleDispatcher.register(RuntimeEnvironment.getApplication())
        server.answer("messages.isMessagesFromGroupAllowed", """{"is_allowed":1}""")

        val allowed = BridgePage(81).routeUiHere()
        // request_id is passed in here and must come back unchanged in the result's data.
        allowed.bridge.VKWebAppAllowMessagesFromGroup("""{"group_id":7,"request_id":"r1"}""")
        val result = allowed.awaitEvent("VKWebAppAllowMessagesFromGroupResult").getJSONObject("data")
        assertEquals(listOf(true, "r1"), listOf(result.getBoolean("result"), result.getString("request_id")))
        // Exactly one call is made, with group_id "7" and user_id "5"; the page's JSON never
        // carries a user_id.
        assertEquals(listOf("7", "5"), server.calls.single().params.let { listOf(it["group_id"], it["user_id"]) })

        server.answer("messages.isMessagesFromGroupAllowed", """{"is_allowed":0}""")
        server.answer("groups.getById", """{"groups":[{"id":7,"name":"Cats"}]}""")
        server.answer("groups.allowMessagesFromGroup", "1")
        // The kit keeps an app's page for its next screen: this one is another app's, so the answer it
        // awaits is not the first page's.
        val asked = BridgePage(82).routeUiHere()
        asked.bridge.VKWebAppAllowMessagesFromGroup("""{"group_id":7,"key":"k1","intents":["confirmation"]}""")
        asked.answerSheet(AlertDialog.BUTTON_POSITIVE)
        assertEquals(true, asked.awaitEvent("VKWebAppAllowMessagesFromGroupResult").getJSONObject("data").getBoolean("result"))
        val allow = server.calls.single { it.method == "groups.allowMessagesFromGroup" }.params
        // The key from the page's JSON is forwarded with the group_id to the allow call.
        assertEquals(listOf("7", "k1"), listOf(allow["group_id"], allow["key"]))

        val denied = BridgePage(81).routeUiHere()
        denied.bridge.VKWebAppAllowMessagesFromGroup("""{"group_id":7}""")
        denied.answerSheet(AlertDialog.BUTTON_NEGATIVE)
        denied.awaitEvent("VKWebAppAllowMessagesFromGroupFailed")
        // Cancelling gives a Failed event with ACCESS_DENIED, and the allow call count below stays
        // at 1, so no request was sent for this page.
        assertEquals(VkAppsErrors.Client.ACCESS_DENIED.code, denied.lastErrorCode())
        assertEquals(1, server.calls.count { it.method == "groups.allowMessagesFromGroup" })
    }
}
