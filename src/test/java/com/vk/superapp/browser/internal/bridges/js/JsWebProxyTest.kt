package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsWebProxyTest {

    @Test
    fun proxyScriptHandsOverDeviceInfoAndInterceptedBodiesByRequest() {
        val page = BridgePage(97)
        val proxy = shadowOf(page.webView).getJavascriptInterface("AndroidBridge") as JsVkBrowserCoreBridge
        proxy.onWebAppProxyDeviceInfo("""{"dpr":2}""")
        proxy.onWebAppProxyAddAwaitRequest("r7")
        proxy.onWebAppProxyInterceptAsyncRequest("r7", """{"score":10}""", "application/json")
        assertEquals("""{"dpr":2}""", proxy.proxyRequests.deviceInfo)
        assertTrue(proxy.proxyRequests.isAwaited("r7"))

        val body = proxy.proxyRequests.take("r7")!!
        assertEquals("""{"score":10}""", body.body)
        assertEquals("application/json", body.contentType)
        assertFalse(proxy.proxyRequests.isAwaited("r7"))
        assertNull(proxy.proxyRequests.take("r7"))
        assertFalse(proxy.onWebAppCheckHost("https://other.example/"))
    }
}
