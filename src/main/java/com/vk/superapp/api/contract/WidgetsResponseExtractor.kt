/*
 * Returns the nested response object; getJSONObject throws JSONException if it is absent.
 */
package com.vk.superapp.api.contract

import org.json.JSONObject

internal object WidgetsResponseExtractor : (JSONObject) -> JSONObject {
    override fun invoke(value: JSONObject): JSONObject {
        return value.getJSONObject("response")
    }
}
