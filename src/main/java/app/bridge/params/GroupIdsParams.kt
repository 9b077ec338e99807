/*
 * Payload naming groups either by a single Long groupId or by groupIds held as one String, both
 * optional, plus a request id; withDefaults and validate act only on the request id.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class GroupIdsParams(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
  @SerializedName("group_id")
  val groupId: Long? = null,
  @SerializedName("group_ids")
  val groupIds: String? = null,
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId, groupId=$groupId, groupIds=$groupIds)"

  companion object {
    fun withDefaults(params: GroupIdsParams): GroupIdsParams {
      if (params.requestId != null) {
        return params
      }
      // The copy keeps groupId and groupIds as they are, null included.
      return GroupIdsParams(requestId = "default_request_id", params.groupId, params.groupIds)
    }
    fun validate(params: GroupIdsParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
