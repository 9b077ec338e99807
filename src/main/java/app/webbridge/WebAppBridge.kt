/*
 * Exposes methods to JavaScript in a WebView and forwards each proxy call with its arguments to
 * the listener from getListener. Calls are silently dropped when that listener is null.
 */
package app.webbridge

import android.webkit.JavascriptInterface

interface WebAppBridge {
    fun getListener(): WebAppCallback?

    @JavascriptInterface
    fun onWebAppProxyDeviceInfo(info: String) {
        getListener()?.proxyDeviceInfo(info)
    }

    @JavascriptInterface
    fun onWebAppProxyAddAwaitRequest(requestId: String) {
        getListener()?.proxyAddAwaitRequest(requestId)
    }

    /**
     * The default returns false for every URL and never consults the listener.
     */
    @JavascriptInterface
    fun onWebAppCheckHost(url: String): Boolean {
        return false
    }

    @JavascriptInterface
    fun onWebAppProxyInterceptAsyncRequest(requestId: String, body: String, contentType: String) {
        getListener()?.proxyInterceptAsyncRequest(requestId, body, contentType)
    }
}
