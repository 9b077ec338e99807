/*
 * Parses an action-menu reply into its title and the applications listed under "items". Each
 * application is read from the nested "app" object of its entry.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class AppsListRequest(method: String) : ApiRequest<ActionMenuApps>(method) {
    override fun parseResponse(responseJson: JSONObject): ActionMenuApps {
        val response = responseJson.getJSONObject("response")
        val items = response.getJSONArray("items")?.let { array ->
            val result = ArrayList<WebApiApplication>(array.length())
            for (i in 0 until array.length()) {
                // entries that are not objects are skipped
                val jsonObject = array.optJSONObject(i) ?: continue
                // An object entry that has no "app" object throws, which fails the whole parse.
                result.add(WebApiApplication.CREATOR.parse(jsonObject.getJSONObject("app")))
            }
            result
        } ?: emptyList()
        // A reply without a title gives an empty header title.
        val headerTitle = response.optString("title", "")
        return ActionMenuApps(headerTitle, items)
    }
}
