package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

/** A subscription resumed (orders.resumeSubscription): its order as the server has it now. */
internal class ResumeSubscriptionRequest(method: String) : ApiRequest<AppOrder>(method) {

    override fun parseResponse(responseJson: JSONObject): AppOrder =
        AppOrder.AppOrderParser.parse(responseJson.getJSONObject("response"))
}
