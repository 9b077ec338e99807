/*
 * Payload parsed from a JS bridge call, holding a request id and an optional vibration-fallback
 * flag, with static helpers that check the request id after parsing.
 */
package request

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class Parameters(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("disable_vibration_fallback") val disableVibrationFallback: Boolean?
) : JsParsedPayload {
    companion object {
        // Gson may leave requestId null despite its declared type, so it is checked at runtime.
        @JvmStatic
        fun withDefaultRequestId(parameters: Parameters): Parameters {
            if (parameters.requestId == null) {
                // A missing id is replaced in a copy, and the passed object stays unchanged.
                return parameters.copy(requestId = "default_request_id")
            }
            return parameters
        }

        @JvmStatic
        fun validate(parameters: Parameters) {
            // Rejects a null id by throwing IllegalArgumentException instead of substituting a
            // value.
            if (parameters.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
