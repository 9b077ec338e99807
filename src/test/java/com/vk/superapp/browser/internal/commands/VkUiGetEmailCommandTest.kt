/*
 * Tests VKWebAppGetEmail and VKWebAppGetPhoneNumber against a local SocialApiServer. The app has
 * no permissions granted, so each call shows a dialog and, on confirm, asks with
 * apps.requestPermission before reading account data. useServer wires the account and permission
 * APIs to one VKApiManager pointed at the server and registers the lifecycle dispatcher.
 * answerDialog then clicks a button of the latest AlertDialog.
 */
package com.vk.superapp.browser.internal.commands

import android.app.AlertDialog
import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.bridges.AccountApi
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.PermissionApi
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import stubs.social.SocialApiServer
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount

// A sandbox of its own, and one test in it: the lifecycle dispatcher, registered once per process,
// must hear this test's application to know the screen is in the foreground.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.lifecycle"])
class VkUiGetEmailCommandTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /** The social stand-in answers for a signed-in user whose apps have been granted nothing yet. */
    private fun useServer() {
        val app = RuntimeEnvironment.getApplication()
        AppLifecycleDispatcher.register(app)
        val manager = VKApiManager(VKApiConfig(app, apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val account = AccountApi { manager }
            override val permission = PermissionApi { manager }
        }
        SuperappBridges.authBridge = SignedInAccount
        // An empty granted list means every permission has to be asked for through the dialog.
        server.answer("apps.getPermissions", """{"granted_permissions":[]}""")
        server.answer("apps.requestPermission", "1")
    }

    private fun answerDialog(button: Int) {
        // Idling before the click lets the dialog be shown, and idling after lets the click's
        // effects reach the page.
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun emailAndPhoneNumberAreReadOnceTheUserAllowsThemAndDeniedOtherwise() {
        useServer()
        server.answer("account.getEmail", """{"email":"ann@example.com","sign":"s1"}""")

        val page = BridgePage(81).routeUiHere()
        page.bridge.VKWebAppGetEmail("{}")
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        val data = page.awaitEvent("VKWebAppGetEmailResult").getJSONObject("data")
        assertEquals(listOf("ann@example.com", "s1"), listOf(data.getString("email"), data.getString("sign")))
        // The request names app 81 and the "email" permission, and the last server call, the
        // account read, also carries app_id "81".
        assertEquals(listOf("81", "email"), server.calls.first { it.method == "apps.requestPermission" }.params.let { listOf(it["app_id"], it["permission"]) })
        assertEquals("81", server.calls.last().params["app_id"])

        val denied = BridgePage(82).routeUiHere()
        denied.bridge.VKWebAppGetEmail("{}")
        answerDialog(AlertDialog.BUTTON_NEGATIVE)
        // App 82 cancels the dialog and gets USER_DENIED.
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, denied.lastErrorCode())

        // Registered only now, since the pages above never read a phone number.
        server.answer("account.getPhoneNumber", """{"phone_number":"79990001122","sign":"s2"}""")

        val phonePage = BridgePage(83).routeUiHere()
        phonePage.bridge.VKWebAppGetPhoneNumber("{}")
        answerDialog(AlertDialog.BUTTON_POSITIVE)
        val phone = phonePage.awaitEvent("VKWebAppGetPhoneNumberResult").getJSONObject("data")
        assertEquals(listOf("79990001122", "s2"), listOf(phone.getString("phone_number"), phone.getString("sign")))
        // The last permission request asks for "phone_number".
        assertEquals("phone_number", server.calls.last { it.method == "apps.requestPermission" }.params["permission"])
    }
}
