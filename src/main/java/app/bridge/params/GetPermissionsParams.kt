/*
 * Payload whose only field is the request id of a permissions call; withDefaults replaces a null
 * id with "default_request_id" and validate throws on one instead.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class GetPermissionsParams(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId)"

  companion object {
    /**
     * Returns the same instance unless requestId is null, since there are no other fields to copy.
     */
    fun withDefaults(params: GetPermissionsParams): GetPermissionsParams {
      if (params.requestId != null) {
        return params
      }
      return GetPermissionsParams(requestId = "default_request_id")
    }
    fun validate(params: GetPermissionsParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
