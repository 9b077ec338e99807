/*
 * Carries a request id and an optional flag for showing the login and password screen, both read
 * from a JS bridge payload.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class LoginScreenParams(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("show_login_password_screen") val showLoginPasswordScreen: Boolean?
) : JsParsedPayload {

    override fun toString(): String {
        return "Parameters(requestId=$requestId, showLoginPasswordScreen=$showLoginPasswordScreen)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: LoginScreenParams): LoginScreenParams {
            // A null id, which Gson parsing can produce despite the non-null type, is replaced
            // with "default_request_id" in a copy; otherwise the same instance comes back
            // unchanged.
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: LoginScreenParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
