/*
 * Holds a single request id for a JS bridge call, with companion helpers that replace a null id
 * with the constructor default or throw IllegalArgumentException for it.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdParams(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    /**
     * Prints as Parameters(requestId=...), the same text as the other id-only classes, so logs do
     * not tell them apart.
     */
    override fun toString(): String {
        return "Parameters(requestId=$requestId)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: RequestIdParams): RequestIdParams {
            return if (params.requestId == null) {
                RequestIdParams()
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: RequestIdParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
