/*
 * Carries a float level and a request id from a JS bridge payload, with companion helpers that
 * default or validate the id. The hand-written hashCode covers the same two fields that the
 * generated equals compares.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class LevelParams(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("level") val level: Float
) : JsParsedPayload {

    // Hashes in field order: level, requestId.
    override fun hashCode(): Int {
        // Float hashes by its bit pattern, so level = 0.0f contributes 0 and the result is just
        // requestId.hashCode().
        return level.hashCode() * 31 + requestId.hashCode()
    }

    override fun toString(): String {
        return "Parameters(level=$level, requestId=$requestId)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: LevelParams): LevelParams {
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: LevelParams) {
            if (params.requestId == null) {
                // Reached only when parsing left the field null without running the constructor,
                // and it ends the call with IllegalArgumentException.
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
