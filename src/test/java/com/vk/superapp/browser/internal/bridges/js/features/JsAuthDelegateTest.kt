/*
 * Tests VKWebAppGetAuthToken when the API refuses scopes the user has not granted. The server's
 * OAuth answer is swapped between steps: first error 203, so a dialog asks the user; after consent
 * the retry gets a token. A refusal gives USER_DENIED, and other API or OAuth errors fail the call
 * without a dialog. Account calls use a VKApiManager set on the bridge, and KitApi is pointed at
 * the same server.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.AlertDialog
import android.app.Application
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.bridges.AccountApi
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
import org.robolectric.shadows.ShadowAlertDialog
import stubs.social.SocialApiServer
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount
import com.vk.superapp.browser.internal.bridges.js.KitApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsAuthDelegateTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /**
     * Error 203 is the reply that makes the delegate ask the user.
     */
    private val scopesNotGranted = """{"error":{"error_code":203,"error_msg":"Access denied: scopes not granted"}}"""

    private fun awaitDialog(page: BridgePage) {
        // Polls up to 100 times, 50 ms apart, calling page.lastEvent each round, until the latest
        // AlertDialog is showing.
        repeat(100) {
            page.lastEvent()
            if ((ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.isShowing == true) return
            Thread.sleep(50)
        }
        error("no dialog")
    }

    // The API refuses scopes the user hasn't granted; the user is asked, and once allowed the token
    // is asked again without consent, made from the signed-in user's token. A refusal is USER_DENIED;
    // other errors, an OAuth error reply among them, reach the page at once.
    @Test
    fun theAppTokenComesOnceTheUserGrantsTheScopesAndIsDeniedOtherwise() {
        // Token "tok" stands for the signed-in user's token; the retry is expected to carry it.
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val account = AccountApi { manager }
        }
        SuperappBridges.authBridge = SignedInAccount
        KitApi.useServer(server)
        server.oauth("app_token", scopesNotGranted)

        val page = BridgePage(81).routeUiHere()
        page.bridge.VKWebAppGetAuthToken("""{"app_id":81,"scope":"friends,photos","request_id":"r1"}""")
        // The dialog must be up before the answer is swapped, so that the first request got 203
        // and only the retry gets the token.
        awaitDialog(page)
        server.oauth("app_token", """{"access_token":"app-tok"}""")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        val data = page.awaitEvent("VKWebAppGetAuthTokenResult").getJSONObject("data")
        assertEquals(listOf("app-tok", "friends,photos", "r1"), listOf(data.getString("access_token"), data.getString("scope"), data.getString("request_id")))
        // The retry sends app_id 81, the asked scope and skip_consent 1, signed with the user's
        // "tok".
        assertEquals(listOf("81", "friends,photos", "1", "tok"), server.calls.last().params.let { listOf(it["app_id"], it["scope"], it["skip_consent"], it["access_token"]) })

        // Sets the refusal again so the next page is asked too.
        server.oauth("app_token", scopesNotGranted)
        val denied = BridgePage(82).routeUiHere()
        denied.bridge.VKWebAppGetAuthToken("""{"scope":"friends"}""")
        denied.answerSheet(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, denied.lastErrorCode())

        // Any other API error goes to the page as it is, without asking the user.
        server.oauth("app_token", """{"error":{"error_code":5,"error_msg":"User authorization failed"}}""")
        val failed = BridgePage(83)
        failed.bridge.VKWebAppGetAuthToken("""{"scope":"friends"}""")
        failed.awaitEvent("VKWebAppGetAuthTokenFailed")
        // No showing dialog is left after the failure.
        assertEquals(null, ShadowAlertDialog.getLatestDialog()?.takeIf { it.isShowing })

        // An OAuth error reply fails the call too, with its description.
        server.oauth("app_token", """{"error":"invalid_request","error_description":"Bad scope"}""")
        val invalid = BridgePage(84)
        invalid.bridge.VKWebAppGetAuthToken("""{"scope":"friends"}""")
        // The description becomes error_msg in the Failed event.
        assertEquals("Bad scope", invalid.awaitEvent("VKWebAppGetAuthTokenFailed").getJSONObject("data").getJSONObject("error_data").getString("error_msg"))
    }
}
