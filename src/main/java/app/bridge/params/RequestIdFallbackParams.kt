/*
 * Wraps just a request id whose constructor default is "default_request_id"; the companion helpers
 * fall back to that default or reject a null id.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdFallbackParams(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String {
        return "Parameters(requestId=$requestId)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(
            params: RequestIdFallbackParams
        ): RequestIdFallbackParams {
            return if (params.requestId == null) {
                // Builds a fresh instance through the constructor default instead of using copy,
                // which yields requestId "default_request_id".
                RequestIdFallbackParams()
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: RequestIdFallbackParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
