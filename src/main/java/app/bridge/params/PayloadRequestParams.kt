/*
 * Holds a request_id and an optional payload string from a parsed bridge message. applyDefaults
 * fills a null requestId with the default text and validate throws on a null one, so validate
 * passes on anything applyDefaults has returned.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

/**
 * payload is nullable and neither helper reads it, so a null payload passes both applyDefaults and
 * validate.
 */
public data class PayloadRequestParams(
    @SerializedName("request_id") val requestId: String = "default_request_id",
    @SerializedName("payload") val payload: String?
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId, payload=$payload)"

    /**
     * copy keeps payload intact while replacing only the missing requestId.
     */
    public companion object {
        // Gson skips constructors, so a missing request_id arrives as null despite the declared type.
        @JvmStatic
        public fun applyDefaults(params: PayloadRequestParams): PayloadRequestParams =
            if (params.requestId == null) params.copy(requestId = "default_request_id") else params

        @JvmStatic
        public fun validate(params: PayloadRequestParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
