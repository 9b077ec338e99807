/*
 * Opens the pay form from a page and checks the wallet URL the page starts. The test then builds
 * that wallet screen and closes it through its JsVkPayBridge with a successful payload. It returns
 * the wallet's result to the page, which must hear the transaction id. A cancelled wallet must
 * give USER_DENIED, and a request with only app_id must give MISSING_PARAMS.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsPayFormTest {

    @Test
    fun thePayFormOpensTheWalletWhoseAnswerIsThePagesResult() {
        val page = BridgePage(81).routeUiHere()
        // app_id, action and params become the query checked below.
        val request = """{"app_id":81,"action":"pay-to-group","params":{"amount":10,"group_id":7}}"""
        page.bridge.VKWebAppOpenPayForm(request)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(page.activity).nextStartedActivityForResult
        val url = started.intent.getBundleExtra("args")!!.getString(VkBrowserFragment.KEY_URL)!!
        // The query is aid=81, then the action, amount and group_id, encoded as a whole. The url
        // doubles as the failure message.
        assertTrue(url, url.endsWith(Uri.encode("aid=81&action=pay-to-group&amount=10&group_id=7")))

        val wallet = Robolectric.buildActivity(VkBrowserActivity::class.java, started.intent).setup().get()
        val walletPage = (wallet.supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment).requireBrowserView().webView!!
        (shadowOf(walletPage).getJavascriptInterface("AndroidBridge") as JsVkPayBridge)
            .VKWebAppClose("""{"status":"success","payload":{"status":true,"transaction_id":"t1"}}""")
        ShadowLooper.idleMainLooper()
        // Closing through the pay bridge finishes the wallet once the looper has run.
        assertTrue(wallet.isFinishing)
        // The wallet's result code and intent are handed to the page by hand.
        shadowOf(page.activity).receiveResult(started.intent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        assertEquals("t1", page.awaitEvent("VKWebAppOpenPayFormResult").getJSONObject("data").getString("transaction_id"))

        page.bridge.VKWebAppOpenPayForm(request)
        ShadowLooper.idleMainLooper()
        // A cancelled wallet with no data gives USER_DENIED.
        shadowOf(page.activity).receiveResult(shadowOf(page.activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, page.lastErrorCode())

        // Without action and params the form is refused as MISSING_PARAMS.
        page.bridge.VKWebAppOpenPayForm("""{"app_id":81}""")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
    }
}
