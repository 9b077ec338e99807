/*
 * Builds a name-to-title map from the "items" array and drops entries in which both strings are
 * empty.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class GetAppTitles(method: String): ApiRequest<Any?>(method) {
    override fun parseResponse(responseJson: JSONObject): Any? {
        val jsonItems = responseJson.getJSONObject("response").getJSONArray("items")

        val pairs = ArrayList<NameTitlePair?>(jsonItems.length())
        for (i in 0 until jsonItems.length()) {
            val jsonItem = jsonItems.getJSONObject(i)
            val name = jsonItem.optString("name")
            val title = jsonItem.optString("title")

            // Absent keys read as "", so an entry that has only a title is still kept, under the
            // key "".
            val pair = if (name.isEmpty() && title.isEmpty()) null else NameTitlePair(name, title)
            pairs.add(pair)
        }
        // When a name repeats, the title from the last entry wins.
        val map = buildMap {
            pairs.filterNotNull().forEach { put(it.name, it.title) }
        }

        return map
    }

    class NameTitlePair(val name: String, val title: String)
}
