/*
 * Failure message for allowing messages from a group, with the type fixed to
 * "VKWebAppAllowMessagesFromGroupFailed" and an optional client error serialized as "data".
 */
package app.bridge.messages

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

/**
 * VKWebAppAllowMessagesFromGroupFailed
 */
class AllowMessagesFailedError(
    @SerializedName("data") private val clientError: ClientError? = null
) : JsResponse {

    /**
     * Declared in the body with a constant, so it cannot be set through the constructor and
     * equality in practice compares only clientError.
     */
    @SerializedName("type")
    private val type: String = "VKWebAppAllowMessagesFromGroupFailed"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowMessagesFailedError) return false

        if (type != other.type) return false
        if (clientError != other.clientError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (clientError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(type=$type, clientError=$clientError)"
    }
}
