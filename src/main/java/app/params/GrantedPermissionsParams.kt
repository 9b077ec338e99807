package app.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

/**
 * The parameters of VKWebAppGetGrantedPermissions: only the page's request id.
 */
data class GrantedPermissionsParams(
    @SerializedName("request_id") val requestId: String? = null
) : JsParsedPayload {
    companion object {
        /** A request without an id gets the placeholder id. */
        fun withDefaults(params: GrantedPermissionsParams): GrantedPermissionsParams =
            if (params.requestId == null) params.copy(requestId = "default_request_id") else params

        fun validate(params: GrantedPermissionsParams) {
            requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be null" }
        }
    }
}
