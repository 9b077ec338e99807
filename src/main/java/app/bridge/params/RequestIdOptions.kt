/*
 * Wraps a request_id for a bridge call as a JsParsedPayload. withDefaults and validate share one
 * test, requestId being null: the first then returns a fresh default instance, the second throws
 * IllegalArgumentException.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdOptions(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: RequestIdOptions): RequestIdOptions =
            if ((params.requestId as String?) == null) RequestIdOptions() else params

        @JvmStatic
        fun validate(params: RequestIdOptions) {
            // The String? cast preserves a check that non-null typing would otherwise drop.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
