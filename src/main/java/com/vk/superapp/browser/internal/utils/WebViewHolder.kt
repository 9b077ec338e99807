/*
 * Mutable data class that pairs a WebView with its WebViewClient; toString prints both under the
 * name Holder.
 */
package com.vk.superapp.browser.internal.utils

import android.webkit.WebView
import android.webkit.WebViewClient

internal data class WebViewHolder(
    var webView: WebView,
    var client: WebViewClient
) {
    override fun toString(): String = "Holder(webView=$webView, client=$client)"
}
