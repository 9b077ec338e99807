package db

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import app.model.WebProxyRequest
import app.webbridge.WebProxyRequests
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.ByteArrayInputStream

/**
 * Sends a page's requests through the client instead of the WebView. A proxied request's address
 * carries [MARKER] as a query parameter whose value is the id the page's proxy script gave the
 * request; the marker is dropped, and the body the script handed over for that
 * id ([WebProxyRequests.pages]) goes out with the request's method and headers.
 */
internal class ProxyInterceptor(private val clients: ProxyClientFactory) {

    /** Whether the pages' requests go through the client. */
    val enabled = java.util.concurrent.atomic.AtomicBoolean(true)

    /** The extensions of the resources the client loads itself: none. */
    val resourceFilter = ResourceFilter(emptySet())

    /** Where the cookies that proxied responses set go: the WebView's. */
    val cookieSink: CookieSink? get() = CookieSink(CookieManager.getInstance())

    class ResourceFilter(val extensions: Set<String>)

    class CookieSink(val cookies: CookieManager?)

    fun proxyRequest(context: Context, request: WebProxyRequest): Call {
        val uri = request.url
        val target = uri.buildUpon().clearQuery().apply {
            uri.queryParameterNames.filter { it != MARKER }.forEach { name -> uri.getQueryParameters(name).forEach { appendQueryParameter(name, it) } }
        }.build()
        val intercepted = uri.getQueryParameter(MARKER)?.let { WebProxyRequests.pages.take(it) }
        val body = if (request.method == "GET" || request.method == "HEAD") null
            else (intercepted?.body ?: "").toRequestBody(intercepted?.contentType?.toMediaTypeOrNull())
        return clients.create(request.proxy).newCall(
            Request.Builder().url(target.toString()).headers(request.headers.toHeaders()).method(request.method, body).build()
        )
    }

    /** Loads a resource of the page through the client. */
    fun resourceRequest(context: Context, request: WebProxyRequest): Call =
        clients.create(request.proxy).newCall(Request.Builder().url(request.url.toString()).headers(request.headers.toHeaders()).build())

    companion object {
        const val MARKER = "_VK_PROXY_REQUEST_"

        /** What the page gets for a proxied request that failed. */
        @JvmField
        val EMPTY = WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))

        /** [response] as the WebView takes it: its type, status, headers and body. */
        @JvmStatic
        fun toWebResponse(response: Response): WebResourceResponse {
            val type = response.body?.contentType()
            return WebResourceResponse(
                type?.let { "${it.type}/${it.subtype}" } ?: "text/plain", type?.charset()?.name() ?: "utf-8",
                response.code, response.message.ifEmpty { "OK" }, response.headers.toMap(),
                response.body?.byteStream() ?: ByteArrayInputStream(ByteArray(0))
            )
        }
    }
}
