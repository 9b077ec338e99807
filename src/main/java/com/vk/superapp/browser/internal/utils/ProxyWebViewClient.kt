/*
 * Intercepts WebView requests and, while the proxy is enabled, routes some of them through
 * ProxyInterceptor instead of the WebView's own loader. URLs containing the _VK_PROXY_REQUEST_
 * marker go through the proxy request; GET requests for file extensions listed in the resource
 * filter go through the resource request, but only while resource counting is active. Either path
 * copies Set-Cookie headers into the cookie sink for the request URL; anything else returns null
 * and loads normally.
 */
package com.vk.superapp.browser.internal.utils

import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.vk.superapp.browser.internal.utils.analytics.VkAppsResourcesCacheHolder
import com.vk.superapp.core.utils.WebLogger
import db.ProxyClientFactory
import db.ProxyInterceptor
import java.util.Locale
import app.model.WebProxyRequest

open class ProxyWebViewClient : WebViewClient() {

    private val proxy = ProxyInterceptor(ProxyClientFactory())

    final override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (view == null) return super.shouldInterceptRequest(view, request)
        if (request == null) return super.shouldInterceptRequest(view, request as WebResourceRequest?)

        if (!proxy.enabled.get()) {
            return super.shouldInterceptRequest(view, request)
        }

        val uri = request.url
        val webRequest = WebProxyRequest(uri, request.method, request.requestHeaders)
        val forProxy = uri.toString().contains("_VK_PROXY_REQUEST_")
        var forResources = false
        // Extensions outside the filter are counted; for example, if png were not in the filter, a
        // .png URL is counted and loaded normally, while a blank extension is never counted.
        if (VkAppsResourcesCacheHolder.canCount()) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val isNotAllowed =
                extension.lowercase(Locale.getDefault()).trim() !in proxy.resourceFilter.extensions
            if (isNotAllowed && extension.isBlank().not()) {
                VkAppsResourcesCacheHolder.countResource(extension)
            }
            forResources = !isNotAllowed && webRequest.method == "GET"
        }

        val cookieSink = proxy.cookieSink
        val r = if (forProxy) {
            try {
                val response = proxy.proxyRequest(view.context, webRequest).execute()
                // установить куки
                cookieSink?.cookies?.setCookie(
                    uri.toString(),
                    response.headers.values("Set-Cookie").joinToString(", ")
                )
                ProxyInterceptor.toWebResponse(response)
            } catch (t: Exception) {
                WebLogger.logThrowable(t)
                ProxyInterceptor.EMPTY
            }
        } else if (forResources) {
            val context = view.context
            try {
                val response = proxy.resourceRequest(context, webRequest).execute()
                // установить куки
                cookieSink?.cookies?.setCookie(
                    uri.toString(),
                    response.headers.values("Set-Cookie").joinToString(", ")
                )
                ProxyInterceptor.toWebResponse(response)
            } catch (t: Exception) {
                WebLogger.logThrowable(t)
                null
            }
        } else {
            null
        }
        return r ?: super.shouldInterceptRequest(view, request)
    }
}
