/*
 * Checks the bridge's handling before any work is done: bad JSON is answered with the method's
 * Failed event, and a bridge with no screen answers INACTIVE_SCREEN. The detached case reads the
 * answer from the last script run in the WebView.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import android.webkit.WebView
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsVkBrowserCoreBridgeTest {

    @Test
    fun pageCallIsCheckedAndAnsweredWithItsFailedEvent() {
        val page = BridgePage(61)
        // The Failed event name is the method name plus "Failed".
        page.bridge.VKWebAppDenyNotifications("{not json")
        assertEquals("VKWebAppDenyNotificationsFailed", page.lastEvent().getString("type"))
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())

        val webView = WebView(RuntimeEnvironment.getApplication())
        // This bridge has only a WebView and notifyReady, with no page behind it, so any call
        // meets an inactive screen.
        val detached = JsVkBrowserCoreBridge().apply { this.webView = webView; notifyReady() }
        detached.VKWebAppDenyNotifications("{}")
        val script = shadowOf(webView).lastEvaluatedJavascript
        // Takes the text between `{"detail": ` and the last `}));` of the script as the event's
        // JSON.
        val detail = JSONObject(script.substringAfter("{\"detail\": ").substringBeforeLast("}));"))
        assertEquals(VkAppsErrors.Client.INACTIVE_SCREEN.code, detail.getJSONObject("data").getJSONObject("error_data").getInt("error_code"))
    }
}
