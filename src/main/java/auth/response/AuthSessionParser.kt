/*
 * Builds a GetUserInfoByPhone from the API reply's "response" object. Required keys are read with
 * get* calls, which throw when a key is missing, and optional keys use opt* calls, which fall back
 * to defaults.
 */
package auth.response

import auth.model.GetUserInfoByPhone
import auth.model.UserProfile
import com.vk.superapp.api.dto.auth.FlowType
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

class AuthSessionParser(method: String) : ApiRequest<GetUserInfoByPhone>(method) {

    override fun parseResponse(responseJson: JSONObject): GetUserInfoByPhone {
        val response = responseJson.getJSONObject("response")
        val sid = response.getString("sid")
        val flowTypeValue = response.getString("flow_type")
        // Matches the string against each FlowType's value; a value that no constant carries makes
        // the non-null assertion throw.
        val flowType = FlowType.values().firstOrNull { it.value == flowTypeValue }!!
        // A missing "profile" key gives a null profile instead of an error.
        val profile = if (response.has("profile")) {
            response.getJSONObject("profile").run {
                // "first_name" is the only required profile key, and "photo_200" falls back to
                // null rather than an empty string.
                UserProfile(
                    getString("first_name"),
                    optString("last_name"),
                    optBoolean("has_2fa"),
                    optString("photo_200", null),
                    optString("phone"),
                    optBoolean("can_unbind_phone"),
                    optBoolean("has_password")
                )
            }
        } else null
        val hiddenPhone = response.optString("hidden_phone_number")
        val isOldService = response.getBoolean("is_old_service_phone_number")
        return GetUserInfoByPhone(sid, flowType, profile, hiddenPhone, isOldService)
    }
}
