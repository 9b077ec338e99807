/*
 * Maps a signature response onto an AppItem, reusing its name, timestamp, url and description
 * fields for the sign values.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppItem
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetAppSign(method: String): ApiRequest<AppItem>(method) {

    override fun parseResponse(responseJson: JSONObject): AppItem {
        // "sign" and "ts" are required and throw when absent, while "request_id" and "edu_sign"
        // default to "".
        val json = responseJson.getJSONObject("response")
            return AppItem(
                name = json.getString("sign"),
                timestamp = json.getLong("ts"),
                url = json.optString("request_id"),
                description = json.optString("edu_sign")
            )
    }
}
