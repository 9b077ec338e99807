/*
 * Opens VKPaySuperAppFragment inside a browser activity started for a result, the way a router
 * would. It checks the address the fragment loads and the JavaScript bridge it installs. It also
 * checks how its WebView client splits links between staying in the page and going out through
 * LinksBridge. Finishing with a result must close the activity with RESULT_OK and the given
 * extras. The static links bridge is replaced with one that only records URIs.
 */
package com.vk.superapp.browser.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import bridges.SuperappBridges
import com.vk.superapp.bridges.LinksBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.js.JsVkPayBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VKPaySuperAppFragmentTest {

    @Test
    fun walletKeepsItsOwnLinksSendsTheRestOutAndClosesWithAResult() {
        val opened = ArrayList<Uri>()
        // Records each URI instead of opening it, so the test can see which links left the page.
        SuperappBridges.linksBridge = object : LinksBridge {
            override fun openUri(context: Context, uri: Uri) { opened += uri }
        }
        // the way the UI router opens the wallet: the builder's arguments in a browser activity, for a result
        val args = VKPaySuperAppFragment.Builder("vkpay/transfer").forResult().buildArgs()
        val intent = VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), VKPaySuperAppFragment::class.java, args)
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VKPaySuperAppFragment
        val webView = fragment.requireBrowserView().webView!!
        // The builder's path vkpay/transfer is loaded as the transfer path under the wallet's
        // web-view host, written without a scheme.
        assertEquals("web-view.vkpay.io/transfer", shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).getJavascriptInterface("AndroidBridge") is JsVkPayBridge)

        // the page's links reach the wallet's listener through the WebView's client
        @Suppress("DEPRECATION")
        val client = shadowOf(webView).webViewClient
        // false means the WebView loads this link itself; true means the client took the link and
        // handed it to LinksBridge.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://pay.vkpay.io/checkout"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://myvkpay.io/checkout"))
        assertEquals(listOf(Uri.parse("https://myvkpay.io/checkout")), opened)

        // Finishing with a result must both finish the host activity and set RESULT_OK together
        // with the intent's extras.
        fragment.finishWithResult(Intent().putExtra("status", "paid"))
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals("paid", shadowOf(controller.get()).resultIntent.getStringExtra("status"))
    }
}
