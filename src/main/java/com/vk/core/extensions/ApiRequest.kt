/*
 * Sealed request type; ApiRequest carries a retry count, default 0, and an optional method.
 */
package com.vk.core.extensions

sealed class Request {

    data class ApiRequest(
        val retryCount: Int = 0,
        val method: String? = null
    ) : Request()
}
