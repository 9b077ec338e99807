package com.vk.superapp.browser.internal.bridges

import android.webkit.WebView

/**
 * The JS bridge of a mini app's page: the web view it talks to, null once the page is gone.
 */
abstract class BaseWebBridge {
    abstract fun getWebView(): WebView?
}
