/*
 * Wraps the request_id sent with a notification-denial bridge call. withDefaults returns a fresh
 * default instance when Gson has left requestId null and returns the input unchanged otherwise,
 * while validate rejects that null with IllegalArgumentException; the two test the same condition.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class DenyNotificationsParams(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: DenyNotificationsParams): DenyNotificationsParams =
            if ((params.requestId as String?) == null) DenyNotificationsParams() else params

        @JvmStatic
        fun validate(params: DenyNotificationsParams) {
            // The String? cast keeps the compiler from treating this null test as always false.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
