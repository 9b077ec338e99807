/*
 * Parses the same way as GetOrder: the "response" object goes to AppOrderParser, which returns a
 * waiting or a loaded order.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetOrderStatus(method: String): ApiRequest<Any?>(method) {

    override fun parseResponse(responseJson: JSONObject): Any {
        return responseJson.getJSONObject("response").let { json ->
            AppOrder.AppOrderParser.parse(json)
        }
    }
}
