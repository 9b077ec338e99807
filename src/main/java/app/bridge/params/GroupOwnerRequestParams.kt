/*
 * Carries group_id, owner_id and request_id from a parsed bridge payload. The companion repairs a
 * null requestId with applyDefaults and rejects one with validate; running applyDefaults first
 * leaves validate nothing to reject.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

public data class GroupOwnerRequestParams(
    @SerializedName("group_id") val groupId: Int,
    @SerializedName("owner_id") val ownerId: Int,
    @SerializedName("request_id") val requestId: String = "default_request_id",
) : JsParsedPayload {

    override fun toString(): String =
        "Parameters(groupId=$groupId, ownerId=$ownerId, requestId=$requestId)"

    /**
     * applyDefaults uses copy so that groupId and ownerId survive when only requestId is replaced,
     * and it returns the same instance when requestId is already set.
     */
    public companion object {
        // Gson skips constructors, so a missing request_id arrives as null despite the declared type.
        @JvmStatic
        public fun applyDefaults(params: GroupOwnerRequestParams): GroupOwnerRequestParams =
            if (params.requestId == null) params.copy(requestId = "default_request_id") else params

        /**
         * Only requestId is checked here; groupId and ownerId are never inspected.
         */
        @JvmStatic
        public fun validate(params: GroupOwnerRequestParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
