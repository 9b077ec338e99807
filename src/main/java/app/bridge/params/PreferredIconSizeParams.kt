/*
 * Holds an integer preferred icon size and a request id parsed from a JS bridge payload, with
 * companion helpers that default or validate the id.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class PreferredIconSizeParams(
    @SerializedName("prefered_icon_size") val preferredIconSize: Int,
    @SerializedName("request_id") val requestId: String
) : JsParsedPayload {

    override fun toString(): String {
        return "Parameters(preferedIconSize=$preferredIconSize, requestId=$requestId)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: PreferredIconSizeParams): PreferredIconSizeParams {
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: PreferredIconSizeParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
