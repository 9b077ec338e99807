package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetSubscription(method: String): ApiRequest<Any?>(method) {

    override fun parseResponse(responseJson: JSONObject): Any? {
        // Read from the top level, not "response"; an absent, zero or negative id yields Idle.
        val subscriptionId = responseJson.optInt("subscription_id")
        return when {
            subscriptionId > 0 -> AppSubscriptionResult.Success(subscriptionId)
            else -> AppSubscriptionResult.Idle.INSTANCE
        }
    }
}
