/*
 * Describes a POST request: URL, timeout, retry count on backend errors, extra headers and a
 * function that produces the body.
 */
package com.vk.api.external.call

import okhttp3.RequestBody

internal data class HttpUrlPostCall(
    val url: String,
    val timeoutMs: Long = 0,
    val retryCountOnBackendError: Int = 0,
    val requestBodyProvider: () -> RequestBody,
    val customHeaders: List<CustomHeader> = listOf()
) {
    /**
     * Wraps a ready body in a lambda that returns that same RequestBody instance every time it is
     * asked.
     */
    constructor(
        url: String,
        timeoutMs: Long = 0,
        retryCountOnBackendError: Int = 0,
        requestBody: RequestBody,
        customHeaders: List<CustomHeader> = listOf()
    ) : this(url, timeoutMs, retryCountOnBackendError, { requestBody }, customHeaders)
}
