/*
 * Builds a WebOrderItem from the "response" object of the named method's reply, and throws
 * JSONException if that object is missing.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebOrderItem
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class AppDtoRequest(method: String) : ApiRequest<WebOrderItem>(method) {
    override fun parseResponse(responseJson: JSONObject): WebOrderItem {
        return WebOrderItem(responseJson.getJSONObject("response"))
    }
}
