/*
 * Wraps a single request_id from a parsed bridge payload. The companion repairs a null requestId
 * through applyDefaults and refuses it through validate, and validate cannot throw on an object
 * that has already gone through applyDefaults.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

public data class AudioUnpausedParams(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    /**
     * The text starts with "Parameters" instead of the class name, so logged output does not show
     * which payload type produced it.
     */
    override fun toString(): String = "Parameters(requestId=$requestId)"

    public companion object {
        // Gson skips constructors, so a missing request_id arrives as null despite the declared type.
        @JvmStatic
        public fun applyDefaults(params: AudioUnpausedParams): AudioUnpausedParams =
            if (params.requestId == null) AudioUnpausedParams() else params

        @JvmStatic
        public fun validate(params: AudioUnpausedParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
