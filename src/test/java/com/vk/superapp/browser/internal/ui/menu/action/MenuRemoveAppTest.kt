/*
 * Checks the remove-app action of the page's action menu. OtherAction.DELETE_APP sends apps.remove
 * for the page's app, shows the app-closed toast and then finishes the activity. KitApi, the api
 * bridge and the auth bridge are set before the page is made, and the toast marks that the
 * removal's reply has been handled.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.app.Application
import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.internal.bridges.js.KitApi
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.social.SocialApiServer

// The join command's sandbox: the removal goes through the kit's own API manager (see KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class MenuRemoveAppTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun removeAppTakesTheAppOffTheUsersAppsSaysSoAndClosesTheScreen() {
        KitApi.useServer(server)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        // apps.remove answers "1", the reply that leads to the toast and the finish checked below.
        server.answer("apps.remove", "1")
        val page = BridgePage(86, app = WebApiApplication(86)).routeUiHere()

        // Invoked on the browser view's actionMenu directly, not through a tap on the sheet.
        page.fragment.requireBrowserView().actionMenu.onOtherActionClick(OtherAction.DELETE_APP)
        // Idles the main looper and sleeps 50 ms per pass, for up to 100 passes, stopping at the
        // first toast.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (ShadowToast.getLatestToast() != null) break
            Thread.sleep(50)
        }
        // The request carries the page's app id, 86.
        assertEquals("86", server.calls.single { it.method == "apps.remove" }.params["app_id"])
        assertEquals(page.activity.getString(R.string.vk_apps_app_closed), ShadowToast.getTextOfLatestToast())
        // Runs main-looper tasks due within the next 50 ms; the activity must be finishing only
        // after that.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(page.activity.isFinishing)
    }
}
