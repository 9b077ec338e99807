package app.webbridge

/**
 * Hears what a page's proxy script tells the client: the device info it reports, the requests it
 * will wait on, and the bodies of the async requests it intercepted.
 */
interface WebAppCallback {
    fun proxyDeviceInfo(info: String)

    fun proxyAddAwaitRequest(requestId: String)

    fun proxyInterceptAsyncRequest(requestId: String, body: String, contentType: String)
}
