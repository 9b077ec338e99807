package auth.response

import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

/**
 * auth.confirmEmail: confirms the email of the session [sid] with the [code] sent to it. An
 * [anonymous] call goes before any user is signed in, with the app's anonymous token; its reply is
 * true when the server took the code (it answers 1).
 */
class EmailConfirmation(sid: String, code: String, anonymous: Boolean) : ApiRequest<Boolean>("auth.confirmEmail") {

    init {
        put("sid", sid)
        put("code", code)
        isAnonymous = anonymous
    }

    override fun parseResponse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
