/*
 * Holds the request_id argument of a bridge call. withDefaults yields a new default instance when
 * deserialization left requestId null, and otherwise the same object. validate throws
 * IllegalArgumentException on that null.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdArgs(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: RequestIdArgs): RequestIdArgs =
            if ((params.requestId as String?) == null) RequestIdArgs() else params

        @JvmStatic
        fun validate(params: RequestIdArgs) {
            // Without the String? cast this check would be flagged as always false.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
