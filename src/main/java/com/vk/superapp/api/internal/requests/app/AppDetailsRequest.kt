/*
 * Turns a method's reply into AppLaunchParams by passing its "response" object to the constructor.
 * A missing or non-object "response" throws JSONException.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLaunchParams
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class AppDetailsRequest(method: String) : ApiRequest<AppLaunchParams>(method) {
    override fun parseResponse(responseJson: JSONObject): AppLaunchParams {
        return AppLaunchParams(responseJson.getJSONObject("response"))
    }
}
