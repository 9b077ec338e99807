package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppItem
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetAppSign(method: String): ApiRequest<Any?>(method) {

    override fun parseResponse(responseJson: JSONObject): Any? {
        // sign and ts are required and throw when absent; request_id and edu_sign default to "".
        val json = responseJson.getJSONObject("response")
            return AppItem(
                appSign = json.getString("sign"),
                ts = json.getLong("ts"),
                requestId = json.optString("request_id"),
                eduSign = json.optString("edu_sign")
            )
    }
}
