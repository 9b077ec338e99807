/*
 * Models a bridge payload holding only request_id, with companion helpers that default or reject a
 * requestId that deserialization left null.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdBaseParams(
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {
    override fun toString(): String = "Parameters(requestId=$requestId)"

    companion object {
        // Deserialization can leave requestId null despite its type.
        fun withDefaults(p: RequestIdBaseParams): RequestIdBaseParams = if (p.requestId==null) RequestIdBaseParams("default_request_id") else p

        /**
         * Throws IllegalArgumentException on a null requestId; after withDefaults this cannot
         * happen.
         */
        fun checkRequired(p: RequestIdBaseParams) {
            if (p.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
