/*
 * Reads a bridge payload whose optional request id and wait flag come from JSON keys named by Gson
 * annotations. Companion helpers either fill a missing request id or reject it.
 */
package app.bridge

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class Parameters(
    @SerializedName("request_id")
    val requestId: String?,
    @SerializedName("wait_for_result")
    val waitForResult: Boolean?
) : JsParsedPayload {
    companion object {
        // Falls back to a default request id when the payload has none
        fun withDefaults(args: Parameters): Parameters {
            // Only a null id is replaced; an empty string is kept.
            return if (args.requestId == null) {
                args.copy(
                    requestId = "default_request_id",
                )
            } else {
                // The same instance is returned, not a copy.
                args
            }
        }

        fun requireRequestId(args: Parameters) {
            // Throws IllegalArgumentException with this message when requestId is null, and
            // returns nothing otherwise.
            requireNotNull(args.requestId) {
                "Value of non-nullable member requestId cannot be\n" +
                        "                        null"
            }
        }
    }
}
