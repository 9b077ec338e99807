package com.vk.api.sdk

import org.json.JSONObject

/**
 * Reads a method's reply object (the whole {"response": ...} JSON) into its result.
 */
fun interface VKApiJSONResponseParser<T> {
    fun parse(response: JSONObject): T
}
