/*
 * Tests three permission calls on the page bridge: listing the device permissions the app holds,
 * allowing notifications and denying them. Each case builds a BridgePage for an app id, calls a
 * VKWebApp* method with a JSON string and reads the event sent back to the page. The notification
 * cases point API calls at a local SocialApiServer and check which methods went out, and with
 * which app_id. Allowing goes through a VKApiManager set as the app bridge and needs the user's
 * answer on a sheet. Denying goes through KitApi and asks nothing.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.bridges.AppApi
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsPermissionsTest {

    @Test
    fun grantedPermissionsListTheDevicePermissionsTheAppHolds() {
        val page = BridgePage(96)
        // Only CAMERA is granted on the Robolectric shadow application, so the expected list holds
        // just "camera".
        shadowOf(page.activity.application).grantPermissions(Manifest.permission.CAMERA)
        page.bridge.VKWebAppGetGrantedPermissions("""{"request_id":"p1"}""")
        val event = page.lastEvent()
        assertEquals("VKWebAppGetGrantedPermissionsResult", event.getString("type"))
        // The array is compared as JSON text, so both order and quoting must match exactly.
        assertEquals("[\"camera\"]", event.getJSONObject("data").getJSONArray("permissions").toString())
        assertEquals("p1", event.getJSONObject("data").getString("request_id"))

        // Text that is not JSON ends in INVALID_PARAMS rather than a result event.
        page.bridge.VKWebAppGetGrantedPermissions("not json")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())
    }

    @Test
    fun allowNotificationsAsksTheUserAndTellsTheApiOnceAllowed() {
        val server = SocialApiServer()
        // The manager sends every call to the local server with the fixed token "tok" and reaches
        // the bridge through AppApi.
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val app = AppApi { manager }
        }
        server.answer("apps.allowNotifications", "1")
        // The call asks the user first, so the page is set up with routeUiHere and the test then
        // presses a sheet button.
        val page = BridgePage(97).routeUiHere()
        page.bridge.VKWebAppAllowNotifications("{}")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        // The result comes only after the API answers, so the test waits for that event type
        // instead of reading the last event.
        assertEquals(true, page.awaitEvent("VKWebAppAllowNotificationsResult").getJSONObject("data").getBoolean("result"))
        // Exactly one call is expected, and its app_id is the page's 97.
        assertEquals(listOf("apps.allowNotifications" to "97"), server.calls.map { it.method to it.params["app_id"] })
        // The server is closed here because this case creates its own server.
        server.close()

        val denied = BridgePage(97).routeUiHere()
        denied.bridge.VKWebAppAllowNotifications("{}")
        // The negative button ends the call with USER_DENIED.
        denied.answerSheet(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, denied.lastErrorCode())
    }

    // The join command's sandbox: the deny goes through the kit's own API manager (see KitApi).
    @Test
    @Config(instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
    fun denyNotificationsTellsTheApiAndAnswersThePage() = SocialApiServer().use { server ->
        KitApi.useServer(server)
        server.answer("apps.denyNotifications", "1")
        val page = BridgePage(98)
        // Deny opens no sheet, so this page needs no routeUiHere.
        page.bridge.VKWebAppDenyNotifications("{}")
        assertEquals(true, page.awaitEvent("VKWebAppDenyNotificationsResult").getJSONObject("data").getBoolean("result"))
        assertEquals(listOf("apps.denyNotifications" to "98"), server.calls.map { it.method to it.params["app_id"] })
    }
}
