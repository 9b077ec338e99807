/*
 * Reports a subscription as Success with its id when the response holds a positive id, and as Idle
 * otherwise.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetSubscription(method: String): ApiRequest<Any?>(method) {

    override fun parseResponse(responseJson: JSONObject): Any? {
        // An absent, zero or negative id yields Idle.
        val subscriptionId = responseJson.optJSONObject("response")?.optInt("subscription_id") ?: 0
        // For example, subscription_id 5 gives Success(5), while -1 or a missing "response" gives
        // Idle.
        return when {
            subscriptionId > 0 -> AppSubscriptionResult.Success(subscriptionId)
            else -> AppSubscriptionResult.Idle.INSTANCE
        }
    }
}
