/*
 * Opens the leaderboard box from a page whose UI is routed to its own screen. The test polls the
 * shown dialogs until the alert appears. It checks the row built from apps.getScores, then presses
 * the positive button and waits for the success event.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.AuthResultCallbacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.social.SocialApiServer

// The join command's sandbox: the scores come through the kit's own API manager (see KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class JsLeaderBoardTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun theLeaderboardBoxShowsTheScoresAndAnswersOnceClosed() {
        KitApi.useServer(server)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        server.answer("apps.getScores", """{"items":[{"user_id":12,"points":"40"}],"profiles":[{"id":12,"first_name":"Bob","last_name":"Ray"}]}""")
        // routeUiHere makes this page's fragment the router's current one, so the dialog opens on
        // this page's activity.
        val page = BridgePage(87, app = WebApiApplication(87)).routeUiHere()

        page.bridge.VKWebAppShowLeaderBoardBox("""{"user_result":40}""")
        var dialog: AlertDialog? = null
        // Up to 100 tries, 50 ms apart, with the looper run each time, since the dialog shows only
        // after the scores are answered.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing } as AlertDialog?
            if (dialog != null) break
            Thread.sleep(50)
        }
        // The row joins the name from profiles with the points of the item whose user_id is 12,
        // giving Bob Ray — 40.
        assertEquals("Bob Ray \u2014 40", dialog!!.listView.adapter.getItem(0).toString())
        assertEquals("87", server.calls.single { it.method == "apps.getScores" }.params["app_id"])

        // Closing the box with its positive button is what sends the success result to the page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(true, page.awaitEvent("VKWebAppShowLeaderBoardBoxResult").getJSONObject("data").getBoolean("success"))
    }
}
