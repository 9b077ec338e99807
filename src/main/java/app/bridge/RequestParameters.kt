package app.bridge

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

/**
 * The parameters of the typed VKWebAppGetGeodata (GeodataBridge): only the page's request id, as
 * its callers read nothing else.
 */
data class RequestParameters(
    @SerializedName("request_id") val requestId: String? = null
) : JsParsedPayload {
    /** A request without an id gets the placeholder id, as the other parameters do. */
    fun withDefaults(): RequestParameters = if (requestId == null) copy(requestId = "default_request_id") else this

    fun requireRequestId() {
        requireNotNull(requestId) { "Value of non-nullable member requestId cannot be null" }
    }
}
