/*
 * Pairs a required owner_id with a request_id for a bridge call. withDefaults repairs only
 * requestId, via copy so the parsed ownerId is kept, while validate checks ownerId first and then
 * requestId. Because ownerId has no default, a null ownerId survives withDefaults and still makes
 * validate throw.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class OwnerRequestParams(
    @SerializedName("owner_id") val ownerId: String,
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    override fun toString(): String = "Parameters(ownerId=$ownerId, requestId=$requestId)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: OwnerRequestParams): OwnerRequestParams =
            if ((params.requestId as String?) == null) params.copy(requestId = "default_request_id") else params

        @JvmStatic
        fun validate(params: OwnerRequestParams) {
            // ownerId is checked first, so when both members are null the message names ownerId.
            if ((params.ownerId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member ownerId cannot be\n                        null")
            }
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
