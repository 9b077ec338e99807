package app.events

import com.vk.superapp.base.js.bridge.c_2

data class BridgeResponse(
    @field:K5.b_2("type") private val type: String,
    @field:K5.b_2("data") private val data: ResponseData,
    @field:K5.b_2("request_id") private val requestId: String?
) : c_2 {

    /**
     * Returns a new response with only the outer requestId replaced, and a null id stays null. The
     * data keeps its own request_id unchanged.
     */
    override fun a(requestId: String?): c_2 {
        return BridgeResponse(
            type = type,
            data = data,
            requestId = requestId
        )
    }

    override fun toString(): String = "Response(type=$type, data=$data, requestId=$requestId)"

    /**
     * This block holds a nullable request_id that is separate from the outer one and is never
     * synced with it.
     */
    data class ResponseData(
        @field:K5.b_2("supported_oauth_verification_providers")
        private val supportedOauthVerificationProviders: List<SupportedProvider>,
        @field:K5.b_2("request_id")
        private val requestId: String?
    ) {
        override fun toString(): String =
            "Data(supportedOauthVerificationProviders=$supportedOauthVerificationProviders, requestId=$requestId)"

        data class SupportedProvider(
            @field:K5.b_2("type") private val type: String,
            @field:K5.b_2("version") private val version: Int
        ) {
            override fun toString(): String = "SupportedOauthVerificationProviders(type=$type, version=$version)"
        }
    }
}
