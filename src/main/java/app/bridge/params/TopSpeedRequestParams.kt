/*
 * Carries top, request_id and an optional speed from a parsed bridge payload. The companion
 * replaces a null requestId with the default text and throws on a null requestId, so applying
 * defaults first makes validation pass.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

/**
 * top is a required Int and speed a nullable Int; neither value is range-checked by the helpers
 * below.
 */
public data class TopSpeedRequestParams(
    @SerializedName("top") val top: Int,
    @SerializedName("request_id") val requestId: String = "default_request_id",
    @SerializedName("speed") val speed: Int?
) : JsParsedPayload {

    override fun toString(): String =
        "Parameters(top=$top, requestId=$requestId, speed=$speed)"

    /**
     * copy retains top and speed when only requestId is filled in, and a non-null requestId
     * returns the same instance.
     */
    public companion object {
        // Gson skips constructors, so a missing request_id arrives as null despite the declared type.
        @JvmStatic
        public fun applyDefaults(params: TopSpeedRequestParams): TopSpeedRequestParams =
            if (params.requestId == null) params.copy(requestId = "default_request_id") else params

        @JvmStatic
        public fun validate(params: TopSpeedRequestParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
