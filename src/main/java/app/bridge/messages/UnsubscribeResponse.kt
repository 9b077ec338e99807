/*
 * Reply for an unsubscribe call with the same shape as the subscribe reply: "data" holds the
 * request id and result, and the type is given by the caller. Instances are immutable, so
 * withRequestId makes a copy with the new id.
 */
package app.bridge.messages

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsResponseWithRequestId

class UnsubscribeResponse(
    @SerializedName("data") private val data: UnsubscribeData,
    @SerializedName("type") private val type: String
) : JsResponseWithRequestId {

    /**
     * Only the request id changes, and the type is copied as is. For example, result false with id
     * "a" becomes result false with id "b".
     */
    override fun withRequestId(requestId: String?): JsResponseWithRequestId {
        val newData = UnsubscribeData(requestId, data.result)

        return UnsubscribeResponse(newData, type)
    }

    class UnsubscribeData(
        @SerializedName("request_id") val requestId: String?,
        @SerializedName("result") val result: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnsubscribeData) return false

            if (result != other.result) return false
            if (requestId != other.requestId) return false

            return true
        }

        override fun hashCode(): Int {
            var result1 = result.hashCode()
            result1 = 31 * result1 + (requestId?.hashCode() ?: 0)
            return result1
        }

        override fun toString(): String {
            return "Data(result=$result, requestId=$requestId)"
        }
    }

    /**
     * Two responses are equal only when their type strings match and their data agree on both
     * result and request id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsubscribeResponse) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Response(type=$type, data=$data)"
    }
}
