/*
 * Carries a single request_id in a bridge payload. A null requestId makes withDefaults return
 * RequestIdBody() with "default_request_id", and makes validate throw; any other value passes both
 * unchanged.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdBody(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: RequestIdBody): RequestIdBody =
            if ((params.requestId as String?) == null) RequestIdBody() else params

        @JvmStatic
        fun validate(params: RequestIdBody) {
            // The cast to String? lets this null test run on a non-null declared type.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
