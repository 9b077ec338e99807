package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdParams5(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: RequestIdParams5): RequestIdParams5 =
            if ((params.requestId as String?) == null) RequestIdParams5() else params

        @JvmStatic
        fun validate(params: RequestIdParams5) {
            // The cast to String? keeps the compiler from treating this null check as always
            // false, so a null request_id fails here instead of later.
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
