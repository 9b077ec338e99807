/*
 * Tests the request box, which looks up the recipient, asks the user in a dialog and then sends an
 * app request. API calls go through KitApi to a per-test SocialApiServer that is closed after each
 * case. The press helper polls Robolectric's shown dialogs until a new showing AlertDialog appears
 * and clicks one of its buttons. The test passes the first dialog to the second press so that the
 * stale one is not picked again.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.social.SocialApiServer

// The join command's sandbox: the recipient's lookup goes through the kit's own API manager (see KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class JsRequestBoxTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /** Waits for a request dialog other than [previous] and presses [button] on it. */
    private fun press(button: Int, previous: AlertDialog? = null): AlertDialog {
        // Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper each round so
        // that posted dialog work runs.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // Shown dialogs stay in ShadowDialog's list, so [previous] is skipped and only a
            // dialog still showing counts.
            val dialog = ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it !== previous && it.isShowing } as AlertDialog?
            if (dialog != null) return dialog.also { it.getButton(button).performClick(); ShadowLooper.idleMainLooper() }
            Thread.sleep(50)
        }
        // Fails the test when no dialog appears in time.
        error("no request dialog")
    }

    @Test
    fun theRequestBoxAsksAboutTheRecipientSendsTheRequestAndACancelIsDenied() {
        KitApi.useServer(server)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        // The users.get answer is the recipient's lookup for uid 12.
        server.answer("users.get", """[{"id":12,"first_name":"Bob","last_name":"Ray"}]""")
        server.answer("apps.sendRequest", "1")
        val page = BridgePage(84, app = WebApiApplication(84)).routeUiHere()

        page.bridge.VKWebAppShowRequestBox("""{"uid":12,"message":"Join me","requestKey":"k2"}""")
        val first = press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(true, page.awaitEvent("VKWebAppShowRequestBoxResult").getJSONObject("data").getBoolean("success"))
        val send = server.calls.single { it.method == "apps.sendRequest" }.params
        // The page's uid, message and requestKey become user_id, text and key; type is always
        // "request" here.
        assertEquals(listOf("84", "12", "Join me", "k2", "request"), listOf(send["app_id"], send["user_id"], send["text"], send["key"], send["type"]))

        page.bridge.VKWebAppShowRequestBox("""{"uid":12,"message":"Again"}""")
        // Passing first keeps press from clicking the dialog that was already answered.
        press(DialogInterface.BUTTON_NEGATIVE, first)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, page.lastErrorCode())
        // The count stays at 1, so the cancelled request sent nothing.
        assertEquals(1, server.calls.count { it.method == "apps.sendRequest" })
    }
}
