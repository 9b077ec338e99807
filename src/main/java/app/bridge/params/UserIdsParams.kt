/*
 * Counterpart of the group ids payload for users: an optional Long userId, an optional userIds
 * String and a request id, with withDefaults and validate acting on the request id alone.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class UserIdsParams(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
  @SerializedName("user_id")
  val userId: Long? = null,
  @SerializedName("user_ids")
  val userIds: String? = null,
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId, userId=$userId, userIds=$userIds)"

  companion object {
    fun withDefaults(params: UserIdsParams): UserIdsParams {
      if (params.requestId != null) {
        return params
      }
      // userId and userIds pass into the copy unchanged, null included.
      return UserIdsParams(requestId = "default_request_id", params.userId, params.userIds)
    }
    fun validate(params: UserIdsParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
