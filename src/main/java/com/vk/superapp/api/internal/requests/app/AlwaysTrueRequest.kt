/*
 * Wraps an API method whose reply content is ignored: any response that reaches parsing yields
 * true.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class AlwaysTrueRequest(method: String) : ApiRequest<Boolean>(method) {
    override fun parseResponse(responseJson: JSONObject): Boolean {
        return true
    }
}
