/*
 * Holds width, request_id and an optional height from a parsed bridge payload. applyDefaults fills
 * a null requestId with the default text and validate throws on a null one, so validate after
 * applyDefaults always succeeds.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

/**
 * width is a required Int and height a nullable Int; validate checks neither, so their ranges are
 * left to callers.
 */
public data class SizeRequestParams(
    @SerializedName("width") val width: Int,
    @SerializedName("request_id") val requestId: String = "default_request_id",
    @SerializedName("height") val height: Int?
) : JsParsedPayload {

    override fun toString(): String =
        "Parameters(width=$width, requestId=$requestId, height=$height)"

    /**
     * copy keeps width and height as they were, so only requestId changes.
     */
    public companion object {
        // Gson skips constructors, so a missing request_id arrives as null despite the declared type.
        @JvmStatic
        public fun applyDefaults(params: SizeRequestParams): SizeRequestParams =
            if (params.requestId == null) params.copy(requestId = "default_request_id") else params

        @JvmStatic
        public fun validate(params: SizeRequestParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
