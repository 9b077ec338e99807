package com.vk.superapp.base.js.bridge

/**
 * A message the native side sends back to a mini app's page, serialized to JSON.
 */
interface JsResponse {
    /**
     * The data object a response carries.
     */
    interface Payload
}
