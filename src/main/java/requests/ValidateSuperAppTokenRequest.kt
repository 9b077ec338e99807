package requests

import authapi.ValidateSuperAppTokenResponse
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

/** Checks a super-app token ([method] is auth.validateSuperAppToken; the token goes as "token"). */
class ValidateSuperAppTokenRequest(method: String) : ApiRequest<ValidateSuperAppTokenResponse>(method) {
    override fun parseResponse(responseJson: JSONObject): ValidateSuperAppTokenResponse {
        val json = responseJson.getJSONObject("response")
        return ValidateSuperAppTokenResponse(json.optBoolean("need_password"), json.getString("token"))
    }
}
