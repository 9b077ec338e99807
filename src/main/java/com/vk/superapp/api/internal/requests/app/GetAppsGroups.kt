/*
 * Parses the "items" array into a list of AppsGroupsContainer, each pairing a group's basic info
 * with its install and push-checkbox settings.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject
import web.group.WebGroupInfo

internal class GetAppsGroups(method: String): ApiRequest<Any?>(method) {

    override fun parseResponse(responseJson: JSONObject): Any? {
        val jsonItems = responseJson.getJSONObject("response").getJSONArray("items")
        val orders = ArrayList<AppsGroupsContainer>(jsonItems.length())
        for (i in 0 until jsonItems.length()) {
            val jsonItem = jsonItems.getJSONObject(i)
            // "group", "can_install" and "install_description" are required, so a single entry
            // lacking one of them fails the whole parse with a JSONException.
            val groupJson = jsonItem.getJSONObject("group")
            // Group fields absent from the JSON become 0 or "".
            val group = WebGroupInfo(
                    groupJson.optInt("is_closed"),
                    groupJson.optString("name"),
                    groupJson.optString("photo_100"),
                    groupJson.optLong("id")
            )
            val order = AppsGroupsContainer(
                    group = group,
                    canInstall = jsonItem.getBoolean("can_install"),
                    installDescription = jsonItem.getString("install_description"),
                    sendPushCheckboxState = AppsGroupsContainer.CheckboxState.parse(jsonItem.optString("send_push_checkbox_state"))
            )
            orders.add(order)
        }
        // toList returns a new list instead of the mutable working list.
        return orders.toList()
    }
}
