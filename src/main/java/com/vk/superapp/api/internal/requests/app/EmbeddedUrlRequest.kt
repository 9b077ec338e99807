/*
 * Asks apps.getEmbeddedUrl for the view URL of an app URL, for a given owner and optional ref.
 * Returns that view URL together with the original URL.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class EmbeddedUrlRequest(appId: Long, url: String, ownerId: UserId, ref: String?) :
    ApiRequest<WebAppEmbeddedUrl>("apps.getEmbeddedUrl") {

    init {
        addLong(appId, "app_id")
        addString("url", url)
        addString("ref", ref)
        addOwnerId(ownerId)
    }

    override fun parseResponse(responseJson: JSONObject): WebAppEmbeddedUrl {
        val response = responseJson.getJSONObject("response")
        val viewUrl = response.getString("view_url")
        // original_url is optional and becomes null when absent, whereas a missing view_url
        // throws.
        val originalUrl = response.optString("original_url", null)
        return WebAppEmbeddedUrl(viewUrl, originalUrl)
    }
}
