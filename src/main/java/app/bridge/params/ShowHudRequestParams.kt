/*
 * Carries a request_id and an optional show_hud flag from a parsed bridge payload. applyDefaults
 * fills a null requestId with the default text and validate throws on null; calling them in that
 * order always passes.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

/**
 * showHud stays nullable, so null, true and false are three separate states that neither helper
 * changes or checks.
 */
public data class ShowHudRequestParams(
    @SerializedName("request_id") val requestId: String = "default_request_id",
    @SerializedName("show_hud") val showHud: Boolean?
) : JsParsedPayload {

    override fun toString(): String = "Parameters(requestId=$requestId, showHud=$showHud)"

    /**
     * copy preserves showHud while only requestId is replaced.
     */
    public companion object {
        // Gson skips constructors, so a missing request_id arrives as null despite the declared type.
        @JvmStatic
        public fun applyDefaults(params: ShowHudRequestParams): ShowHudRequestParams =
            if (params.requestId == null) params.copy(requestId = "default_request_id") else params

        @JvmStatic
        public fun validate(params: ShowHudRequestParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
