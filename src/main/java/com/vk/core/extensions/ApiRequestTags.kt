package com.vk.core.extensions

/**
 * Tags of API requests.
 */
object ApiRequest {
    /** Marks a request that may be retried. */
    object StableTag
}
