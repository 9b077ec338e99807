package app.webbridge

import java.util.concurrent.ConcurrentHashMap

/**
 * What a page's proxy script has handed over, kept until the request it belongs to is sent: the
 * last device info, the ids of requests the page waits on, and each intercepted body by its
 * request id.
 */
class WebProxyRequests : WebAppCallback {

    class Intercepted(val body: String, val contentType: String)

    @Volatile
    var deviceInfo: String? = null
        private set

    private val awaited = ConcurrentHashMap.newKeySet<String>()

    private val intercepted = ConcurrentHashMap<String, Intercepted>()

    override fun proxyDeviceInfo(info: String) {
        deviceInfo = info
    }

    override fun proxyAddAwaitRequest(requestId: String) {
        awaited.add(requestId)
    }

    override fun proxyInterceptAsyncRequest(requestId: String, body: String, contentType: String) {
        intercepted[requestId] = Intercepted(body, contentType)
    }

    fun isAwaited(requestId: String): Boolean = requestId in awaited

    /** The body intercepted for [requestId], removed with the wait on it; null when none came. */
    fun take(requestId: String): Intercepted? {
        awaited.remove(requestId)
        return intercepted.remove(requestId)
    }

    companion object {
        /** What the pages' proxy scripts hand over; the pages' client (db.ProxyInterceptor) takes each body as its request goes out. */
        @JvmStatic
        val pages = WebProxyRequests()
    }
}
