/*
 * Carries a group id and request id under "data", plus a type string chosen by the caller, for
 * replies that must echo a request id. withRequestId produces a fresh response instead of changing
 * this one, since all fields are read-only.
 */
package app.bridge.messages

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsResponseWithRequestId

class AddToCommunityResponse(
    @SerializedName("data") private val data: AddToCommunityData,
    @SerializedName("type") private val type: String
) : JsResponseWithRequestId {

    /**
     * Keeps groupId and type and swaps only the request id, which may be null. For example,
     * groupId 42 with request "a" becomes groupId 42 with request "b" after withRequestId("b").
     */
    override fun withRequestId(requestId: String?): JsResponseWithRequestId {
        val newData = AddToCommunityData(data.groupId, requestId)

        return AddToCommunityResponse(newData, type)
    }

    class AddToCommunityData(
        @SerializedName("group_id") val groupId: Long,
        @SerializedName("request_id") val requestId: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddToCommunityData) return false

            if (groupId != other.groupId) return false
            if (requestId != other.requestId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = groupId.hashCode()
            result = 31 * result + (requestId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(groupId=$groupId, requestId=$requestId)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToCommunityResponse) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the hashes as 31 * type hash + data hash, matching equals, which compares the same
     * two fields.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Response(type=$type, data=$data)"
    }
}
