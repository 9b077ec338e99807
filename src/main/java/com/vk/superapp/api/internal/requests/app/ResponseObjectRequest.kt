/*
 * Returns the raw "response" object of any method's reply so callers can parse it themselves. A
 * missing object throws JSONException.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class ResponseObjectRequest(method: String) : ApiRequest<JSONObject>(method) {
    override fun parseResponse(responseJson: JSONObject): JSONObject {
        return responseJson.getJSONObject("response")
    }
}
