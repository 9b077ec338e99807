/*
 * Request whose parsed result is true for every response body; subclasses cannot override this
 * parsing.
 */
package com.vk.superapp.api.internal

import org.json.JSONObject

open class AlwaysTrueResponseParser(method: String) : ApiRequest<Boolean>(method) {
    final override fun parseResponse(responseJson: JSONObject): Boolean = true
}
