/*
 * Fetches one mini app by id through apps.get, always extended and for the android platform, and
 * parses the first returned item.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppFields
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class AppsGetRequest(appId: Long, ref: String?, appFields: List<AppFields>?) : ApiRequest<WebApiApplication>("apps.get") {
    init {
        addLong(appId, "app_id")
        addInt(1, "extended")
        addString("platform", "android")
        // ref and app_fields are sent only when given, and app_fields carries each field's value.
        if (ref != null)
            addString("ref", ref)
        if (appFields != null) {
            addList("app_fields", appFields.map { it.value })
        }
    }

    override fun parseResponse(responseJson: JSONObject): WebApiApplication {
        val respObj = responseJson.getJSONObject("response")
        // Only the first item is used, and an empty items array makes this call throw.
        val itemsObj = respObj.getJSONArray("items").getJSONObject(0)
        return WebApiApplication.CREATOR.parse(itemsObj)
    }
}
