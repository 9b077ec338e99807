/*
 * Carries a request id and an optional token string from a JS bridge payload, plus companion
 * helpers that default or validate the id.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class TokenParams(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("token") val token: String?
) : JsParsedPayload {

    override fun toString(): String {
        // The token is printed in full, and a null token appears as "null".
        return "Parameters(requestId=$requestId, token=$token)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: TokenParams): TokenParams {
            // copy keeps the token and changes only requestId.
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: TokenParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
