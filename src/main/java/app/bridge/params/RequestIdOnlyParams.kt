/*
 * Carries only a request id from a JS bridge payload, defaulting to "default_request_id" when
 * constructed without arguments.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdOnlyParams(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String {
        return "Parameters(requestId=$requestId)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: RequestIdOnlyParams): RequestIdOnlyParams {
            return if (params.requestId == null) {
                RequestIdOnlyParams()
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: RequestIdOnlyParams) {
            // The test matters only when a parser such as Gson sets the field without running the
            // constructor, and it then fails with IllegalArgumentException.
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
