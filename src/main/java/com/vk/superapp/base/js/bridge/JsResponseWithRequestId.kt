package com.vk.superapp.base.js.bridge

/**
 * A response that echoes the page's request id; withRequestId gives a copy carrying it.
 */
interface JsResponseWithRequestId : JsResponse {
    fun withRequestId(requestId: String?): JsResponseWithRequestId
}
