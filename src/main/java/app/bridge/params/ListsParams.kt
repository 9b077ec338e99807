/*
 * Collects a request id, two optional flags and two optional integer id lists from a JS bridge
 * payload, each read by its SerializedName key. The companion helpers default or check the request
 * id after parsing.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class ListsParams(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("lists") val lists: Boolean?,
    @SerializedName("multi") val multi: Boolean?,
    @SerializedName("listIds") val listIds: List<Int>?,
    @SerializedName("ids") val ids: List<Int>?
) : JsParsedPayload {

    override fun toString(): String {
        return "Parameters(requestId=$requestId, lists=$lists, multi=$multi, listIds=$listIds, ids=$ids)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: ListsParams): ListsParams {
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: ListsParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
