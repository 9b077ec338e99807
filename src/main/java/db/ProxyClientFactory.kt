package db

import okhttp3.OkHttpClient
import java.net.Proxy

/** The HTTP client that a page's proxied requests go out on, through the request's own proxy when it names one. */
internal class ProxyClientFactory {

    private val client by lazy { OkHttpClient() }

    fun create(proxy: Proxy?): OkHttpClient = if (proxy == null) client else client.newBuilder().proxy(proxy).build()
}
