package com.vk.superapp.browser.internal.utils

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The chrome client of a mini app's page; [webView] is the page's WebView it serves.
 */
open class BaseWebChromeClient : WebChromeClient() {

    var webView: WebView? = null
}
