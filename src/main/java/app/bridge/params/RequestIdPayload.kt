/*
 * Carries the request_id of a JS bridge payload. When Gson leaves requestId null, withDefaults
 * substitutes RequestIdPayload() and validate throws IllegalArgumentException, so the repaired
 * value always passes validation.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdPayload(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: RequestIdPayload): RequestIdPayload =
            if ((params.requestId as String?) == null) RequestIdPayload() else params

        @JvmStatic
        fun validate(params: RequestIdPayload) {
            // Casting to String? stops the compiler from treating the null test as always false.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
