/*
 * Reads the reply of a subscription-cancel method as a nested CancelResult. The result is SUCCESS
 * only when the integer response equals 1, and ERROR for any other value.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class OrdersCancelUserSubscription(method: String) : ApiRequest<OrdersCancelUserSubscription.CancelResult>(
    method
) {
    override fun parseResponse(responseJson: JSONObject): CancelResult {
        val success = responseJson.getInt("response") == 1
        return if (success) CancelResult.SUCCESS else CancelResult.ERROR
    }

    enum class CancelResult {
        SUCCESS, ERROR
    }
}
