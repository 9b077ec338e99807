/*
 * Holds an optional refresh_rate together with the request_id of a bridge call. withDefaults and
 * validate cover only requestId, because refreshRate is declared nullable and null is a legal
 * value for it.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RefreshRateParams(
    @SerializedName("refresh_rate") val refreshRate: Float?,
    @SerializedName("request_id") val requestId: String = "default_request_id"
) : JsParsedPayload {

    /**
     * Hashes the same two fields that the generated equals compares, so equal values share a hash;
     * for example requestId hash h with a null refreshRate gives 31·h.
     */
    override fun hashCode(): Int {
        val result = requestId.hashCode() * 31
        return result + (refreshRate?.hashCode() ?: 0)
    }

    /**
     * Lists requestId before refreshRate, the reverse of the constructor order.
     */
    override fun toString(): String = "Parameters(requestId=$requestId, refreshRate=$refreshRate)"

    companion object {
        // Deserialization may leave non-null members null, so they are checked at runtime.
        @JvmStatic
        fun withDefaults(params: RefreshRateParams): RefreshRateParams =
            if ((params.requestId as String?) == null) params.copy(requestId = "default_request_id") else params

        @JvmStatic
        fun validate(params: RefreshRateParams) {
            if ((params.requestId as String?) == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }
}
