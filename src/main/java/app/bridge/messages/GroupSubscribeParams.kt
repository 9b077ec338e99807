/*
 * Holds subscription request parameters read from JSON by Gson: group id, key, intents,
 * subscription ids and request id. The setters are private, so outside code cannot assign them and
 * values arrive through deserialization. equals, hashCode and toString cover all five fields.
 */
package app.bridge.messages

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

class GroupSubscribeParams : JsParsedPayload {

    /**
     * Stays 0 when "group_id" is absent from the JSON, since the Long is non-null.
     */
    @SerializedName("group_id")
    var groupId: Long = 0
        private set

    @SerializedName("key")
    var key: String? = null
        private set

    @SerializedName("intents")
    var intents: List<String>? = null
        private set

    @SerializedName("subscribe_ids")
    var subscribeIds: List<Int>? = null
        private set

    /**
     * Has no public getter, yet it still takes part in equals, hashCode and toString.
     */
    @SerializedName("request_id")
    private var requestId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupSubscribeParams) return false

        if (groupId != other.groupId) return false
        if (key != other.key) return false
        if (intents != other.intents) return false
        if (subscribeIds != other.subscribeIds) return false
        if (requestId != other.requestId) return false

        return true
    }

    /**
     * Each null string or list adds 0 at its step before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (intents?.hashCode() ?: 0)
        result = 31 * result + (subscribeIds?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Parameters(groupId=$groupId, key=$key, intents=$intents, subscribeIds=$subscribeIds, requestId=$requestId)"
    }
}
