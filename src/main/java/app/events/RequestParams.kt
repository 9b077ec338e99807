/*
 * Holds the request_id of a bridge payload, with helpers that either replace a null id with the
 * default placeholder or reject it.
 */
package app.events

data class RequestParams(
    @field:com.google.gson.annotations.SerializedName("request_id") private val requestId: String = "default_request_id"
) : com.vk.superapp.base.js.bridge.JsParsedPayload {

    companion object {
        /**
         * Builds a fresh instance, so a null id becomes default_request_id; otherwise the same
         * object is returned.
         */
        fun withDefaultRequestId(params: RequestParams): RequestParams {
            // The deserializer may leave the field null despite its declared type
            if (params.requestId == null) return RequestParams()
            return params
        }

        fun validateRequestId(params: RequestParams) {
            if (params.requestId == null) {
                throw IllegalArgumentException(
                    "Value of non-nullable member requestId cannot be\n                        null"
                )
            }
        }
    }

    fun getRequestId(): String {
        return requestId
    }

    override fun toString(): String = "Parameters(requestId=$requestId)"
}
