/*
 * Tests the web proxy: the page's script registers a request id, hands over its body and content
 * type, and the page's WebViewClient then sends the intercepted request with that body. The stored
 * entry is consumed once the request goes out.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import app.client.connection.Checks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsWebProxyTest {

    @Test
    fun proxiedRequestGoesOutThroughThePageClientWithTheBodyItsScriptHandedOver() {
        val server = SocialApiServer().answer("apps.saveScore", "1")
        val page = BridgePage(97)
        val bridge = page.bridge
        // Only the API host on Checks.defaultDomain passes the host check.
        assertTrue(bridge.onWebAppCheckHost("https://api.${Checks.defaultDomain}/method/apps.saveScore"))
        assertFalse(bridge.onWebAppCheckHost("https://other.example/"))

        // The id is registered first, and then the body and content type are attached to it.
        bridge.onWebAppProxyAddAwaitRequest("r7")
        bridge.onWebAppProxyInterceptAsyncRequest("r7", "score=10", "application/x-www-form-urlencoded")
        assertTrue(bridge.proxyRequests.isAwaited("r7"))
        val request = object : WebResourceRequest {
            // The _VK_PROXY_REQUEST_=r7 query parameter ties the request to the stored body, and
            // the host is the local server.
            override fun getUrl(): Uri = Uri.parse("${server.url}/method/apps.saveScore?v=5&_VK_PROXY_REQUEST_=r7")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = mapOf("Accept" to "application/json")
        }
        // The request goes through the page's WebViewClient, which returns the server's reply as a
        // response.
        val response = shadowOf(page.webView).webViewClient.shouldInterceptRequest(page.webView, request)!!

        assertEquals("""{"response":1}""", response.data.readBytes().toString(Charsets.UTF_8))
        assertEquals(200 to "application/json", response.statusCode to response.mimeType)
        // The form body score=10 reaches the server as the call's only parameter.
        assertEquals(listOf("apps.saveScore" to mapOf("score" to "10")), server.calls.map { it.method to it.params })
        assertFalse(bridge.proxyRequests.isAwaited("r7"))
        // The entry has been used up: it is no longer awaited and take finds nothing.
        assertNull(bridge.proxyRequests.take("r7"))
        server.close()
    }
}
