/*
 * Pairs a request id with an optional history flag from a JS bridge payload, with companion
 * helpers that default or validate the id.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class HistoryParams(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("history") val history: Boolean?
) : JsParsedPayload {

    override fun toString(): String {
        return "Parameters(requestId=$requestId, history=$history)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: HistoryParams): HistoryParams {
            // Gson sets fields by reflection, so this non-nullable field can still be null when
            // the key is absent; copy keeps history and swaps only the id.
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: HistoryParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
