package com.vk.superapp.browser.internal.utils

import android.webkit.WebView
import com.vk.superapp.core.utils.WebLogger

/**
 * The WebView client of a mini app's page: its proxied requests go through the client (ProxyWebViewClient), and it logs
 * the pages it loads and the errors it meets.
 */
open class BaseBrowserWebViewClient : ProxyWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        WebLogger.logVerbose("page finished: $url")
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        @Suppress("DEPRECATION")
        super.onReceivedError(view, errorCode, description, failingUrl)
        WebLogger.logError("page error $errorCode ($description): $failingUrl")
    }
}
