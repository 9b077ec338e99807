/*
 * Carries a cookie string and a request id that Gson reads from a JS bridge payload by their
 * SerializedName keys. The companion helpers run after parsing: withDefaultRequestId fills in a
 * missing id, and requireRequestId rejects a payload that lacks either field.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class CookieParams(
    @SerializedName("cookie") val cookie: String,
    @SerializedName("request_id") val requestId: String
) : JsParsedPayload {

    /**
     * Prints both fields under the shared "Parameters" prefix instead of the class name, with the
     * cookie value shown in full.
     */
    override fun toString(): String {
        return "Parameters(cookie=$cookie, requestId=$requestId)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: CookieParams): CookieParams {
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: CookieParams) {
            if (params.cookie == null) {
                // The cookie is checked first, so a payload missing both fields reports the
                // cookie.
                throw IllegalArgumentException("Value of non-nullable member cookie cannot be\n                        null")
            }
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
