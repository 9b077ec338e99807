/*
 * Holds one HTTP header name and value for a post call.
 */
package com.vk.api.external.call

internal data class CustomHeader(val key: String, val value: String)
