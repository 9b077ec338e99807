/*
 * Maps a numeric reply to ConfirmResult: exactly 1 means OK, and any other integer, such as 0 or
 * 2, means FAILURE.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class ConfirmAppRequest(method: String) : ApiRequest<ConfirmResult>(
    method
) {
    override fun parseResponse(responseJson: JSONObject): ConfirmResult {
        return if (responseJson.getInt("response") == 1) ConfirmResult.OK else ConfirmResult.FAILURE
    }

}
