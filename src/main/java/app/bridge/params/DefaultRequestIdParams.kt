/*
 * Carries the request_id of a JS bridge payload. withDefaults swaps a null requestId for a new
 * instance holding "default_request_id", and validate throws IllegalArgumentException on that same
 * null, so any value returned by withDefaults passes validate.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class DefaultRequestIdParams(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: DefaultRequestIdParams): DefaultRequestIdParams =
            if ((params.requestId as String?) == null) DefaultRequestIdParams() else params

        @JvmStatic
        fun validate(params: DefaultRequestIdParams) {
            // Casting to String? keeps this null check, which the non-null declared type alone
            // would rule out.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
