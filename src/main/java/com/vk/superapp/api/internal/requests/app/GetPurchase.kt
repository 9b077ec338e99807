/*
 * Maps a purchase's "response" object onto WebAppInfo by position, so the argument order must
 * match that constructor's parameter order.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebAppInfo
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetPurchase(method: String) : ApiRequest<Any?>(method) {
    override fun parseResponse(responseJson: JSONObject): Any? {
        // Only "response" itself is required, and getJSONObject throws without it.
        return responseJson.getJSONObject("response").let {
            // Every other field is optional: absent numbers become 0, absent strings become "",
            // and "is_game" defaults to false.
            WebAppInfo(
                it.optInt("id"),
                it.optString("item_id"),
                it.optString("status"),
                it.optInt("price"),
                it.optInt("period"),
                it.optLong("create_time"),
                it.optLong("update_time"),
                it.optLong("period_start_time"),
                it.optString("photo_url"),
                it.optString("title"),
                it.optString("application_name"),
                it.optLong("expire_time"),
                it.optLong("trial_expire_time"),
                it.optInt("app_id"),
                // cancelled when any non-blank reason is present
                !it.optString("cancel_reason").isNullOrBlank(),
                it.optBoolean("is_game", false)
            )
        }
    }
}
