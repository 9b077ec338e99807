/*
 * Handles an optional JSON payload of ad flags: a null payload yields null, while a present one
 * has its predId, erId and isAd values read, with isAd defaulting to false.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import app.util.CompatHelpers
import org.json.JSONObject

internal class AdFlagsHandler(private val delegate: WebRequestQueue) : (JSONObject?) -> Any? {
    override fun invoke(data: JSONObject?): Any? {
        if (data != null) {
            val predId = CompatHelpers.optNullableString("predId", data)
            val erId = CompatHelpers.optNullableString("erId", data)
            val echo= data.optBoolean("isAd", false)
            // always fails once data is present
            throw NullPointerException()
        }
        return null
    }
}
