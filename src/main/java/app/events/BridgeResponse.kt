/*
 * Defines the Gson-serialized reply listing supported OAuth verification providers, each a type
 * and version, sent back over the JS bridge with a request id. withRequestId builds a copy
 * differing only in that id, so the bridge can attach the caller's id; the nested data also holds
 * its own request_id field.
 */
package app.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsResponseWithRequestId

data class BridgeResponse(
    @field:SerializedName("type") private val type: String,
    @field:SerializedName("data") private val data: ResponseData,
    @field:SerializedName("request_id") private val requestId: String?
) : JsResponseWithRequestId {

    /**
     * Only the outer requestId changes; the inner ResponseData keeps whatever request_id it was
     * built with.
     */
    override fun withRequestId(requestId: String?): JsResponseWithRequestId {
        return BridgeResponse(
            type = type,
            data = data,
            requestId = requestId
        )
    }

    override fun toString(): String = "Response(type=$type, data=$data, requestId=$requestId)"

    data class ResponseData(
        @field:SerializedName("supported_oauth_verification_providers")
        private val supportedOauthVerificationProviders: List<SupportedProvider>,
        @field:SerializedName("request_id")
        private val requestId: String?
    ) {
        override fun toString(): String =
            "Data(supportedOauthVerificationProviders=$supportedOauthVerificationProviders, requestId=$requestId)"

        data class SupportedProvider(
            @field:SerializedName("type") private val type: String,
            @field:SerializedName("version") private val version: Int
        ) {
            override fun toString(): String = "SupportedOauthVerificationProviders(type=$type, version=$version)"
        }
    }
}
