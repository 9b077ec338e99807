/*
 * Reads a list of AppProfile entries from the "items" array inside the reply's "response" object.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject
import profile.AppProfile

internal class AppItemsRequest(method: String) : ApiRequest<List<AppProfile>>(method) {
    override fun parseResponse(responseJson: JSONObject): List<AppProfile> {
        // A missing response object or items array gives an empty list instead of an error, but
        // every item present must be an object.
        val response = responseJson.optJSONObject("response") ?: return emptyList()
        val items = response.optJSONArray("items") ?: return emptyList()
        return arrayListOf<AppProfile>().apply {
            for (i in 0 until items.length()) {
                add(AppProfile.CREATOR.fromJson(items.getJSONObject(i)))
            }
        }
    }
}
