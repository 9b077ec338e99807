/*
 * Parses an order's "response" object through AppOrderParser, which yields a waiting or a loaded
 * order.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetOrder(method: String): ApiRequest<Any?>(method) {
    override fun parseResponse(responseJson: JSONObject): Any {
        // A missing "response" throws.
        return responseJson.getJSONObject("response").let { json ->
            AppOrder.AppOrderParser.parse(json)
        }
    }
}
