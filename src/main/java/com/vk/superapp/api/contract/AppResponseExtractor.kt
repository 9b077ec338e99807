/*
 * Returns the reply's "response" object; getJSONObject throws JSONException when it is missing.
 */
package com.vk.superapp.api.contract

import org.json.JSONObject

private class AppResponseExtractor : Function1<Any?, JSONObject> {
    override fun invoke(o: Any?): JSONObject = (o as JSONObject).getJSONObject("response")
}
