/*
 * Reads an action suggestion from the "response" object into AddActionSuggestion. Whether the
 * suggestion shows on close depends only on whether a close time is present.
 */
package com.vk.superapp.api.internal.requests.app

import app.util.CompatHelpers
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetActionSuggestion(method: String): ApiRequest<Any?>(method) {

    override fun parseResponse(responseJson: JSONObject): Any? {
        return responseJson.getJSONObject("response").let {
            val needToShowOnStart = it.optBoolean("need_to_show_on_start", false)
            // null when the response carries no close time
            val closeTime = CompatHelpers.optLong("need_to_show_on_close_time", it)
            val typeRecommendationInfo = it.optString("type_recommendation_info")
            // A missing "type" throws, and a type that matches no Action falls back to
            // Action.NONE.
            val type = it.getString("type")
            // A close time of 30 gives needToShowOnClose true with time 30, and an absent close
            // time gives false with 0.
            AddActionSuggestion(
                needToShowOnStart = needToShowOnStart,
                needToShowOnClose = closeTime != null,
                needToShowOnCloseTime = closeTime ?: 0L,
                action = AddActionSuggestion.Action.values().firstOrNull { action -> action.value == type }
                    ?: AddActionSuggestion.Action.NONE,
                typeRecommendationInfo = typeRecommendationInfo
            )
        }
    }
}
