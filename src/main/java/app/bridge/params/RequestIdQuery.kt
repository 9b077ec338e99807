/*
 * Holds one request_id field for a bridge call. withDefaults returns RequestIdQuery() in place of
 * an instance whose requestId is null, and validate throws on that null; a non-null requestId
 * passes both untouched.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdQuery(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: RequestIdQuery): RequestIdQuery =
            if ((params.requestId as String?) == null) RequestIdQuery() else params

        @JvmStatic
        fun validate(params: RequestIdQuery) {
            // The String? cast keeps this runtime null check on a non-null declared member.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
