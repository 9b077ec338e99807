/*
 * Holds an optional group id and fragment plus a required request id for a JS bridge call, mapped
 * from JSON by the SerializedName keys. hashCode is written by hand and reads the same three
 * fields that the generated equals compares, so equal objects still hash equally.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class GroupFragmentParams(
    @SerializedName("group_id") val groupId: Int?,
    @SerializedName("request_id") val requestId: String,
    @SerializedName("fragment") val fragment: String?
) : JsParsedPayload {

    // Hashes in field order: requestId, groupId, fragment.
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        // Null parts hash as 0, so for groupId = null and fragment = null the result is
        // requestId.hashCode() * 961.
        result = result * 31 + (groupId?.hashCode() ?: 0)
        result = result * 31 + (fragment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Parameters(requestId=$requestId, groupId=$groupId, fragment=$fragment)"
    }

    companion object {
        @JvmStatic
        fun withDefaultRequestId(params: GroupFragmentParams): GroupFragmentParams {
            return if (params.requestId == null) {
                params.copy(requestId = "default_request_id")
            } else {
                params
            }
        }

        @JvmStatic
        fun requireRequestId(params: GroupFragmentParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
