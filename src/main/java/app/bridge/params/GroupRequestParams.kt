/*
 * Payload for a call on one group, with a required Int groupId and a request id defaulting to
 * "default_request_id"; withDefaults and validate cover the request id only.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

/**
 * groupId has no default, so every construction must pass it, and it comes first positionally.
 */
data class GroupRequestParams(
  @SerializedName("group_id")
  val groupId: Int,
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(groupId=$groupId, requestId=$requestId)"

  companion object {
    fun withDefaults(params: GroupRequestParams): GroupRequestParams {
      if (params.requestId != null) {
        return params
      }
      return GroupRequestParams(params.groupId, requestId = "default_request_id")
    }
    fun validate(params: GroupRequestParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
