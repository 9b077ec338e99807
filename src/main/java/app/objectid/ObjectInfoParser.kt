/*
 * Turns an API response into ObjectInfo, or returns a fixed fallback when parsing fails.
 */
package app.objectid

import app.objectinfo.ObjectInfo
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class ObjectInfoParser(method: String) : ApiRequest<ObjectInfo>(method) {
    override fun parseResponse(responseJson: JSONObject): ObjectInfo {
        // getJSONObject, getLong and getString throw when "response", "object_id" or "type" is
        // missing, and runCatching turns that into ObjectInfo(-1, -1, "unknown"). optLong returns
        // 0 when "group_id" is missing.
        return runCatching {
            val response = responseJson.getJSONObject("response")
            ObjectInfo(
                objectId = response.getLong("object_id"),
                groupId = response.optLong("group_id"),
                type = response.getString("type")
            )
        }.getOrNull() ?: ObjectInfo(-1, -1, "unknown")
    }
}
