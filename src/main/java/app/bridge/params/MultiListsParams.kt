/*
 * Payload with two optional Boolean flags, multi and lists, and a request id; withDefaults
 * restores a null request id while leaving null flags null, and validate throws on a null request
 * id.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class MultiListsParams(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
  @SerializedName("multi")
  val multi: Boolean? = null,
  @SerializedName("lists")
  val lists: Boolean? = null,
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId, multi=$multi, lists=$lists)"

  companion object {
    fun withDefaults(params: MultiListsParams): MultiListsParams {
      if (params.requestId != null) {
        return params
      }
      return MultiListsParams(requestId = "default_request_id", params.multi, params.lists)
    }
    /**
     * Only requestId is checked; the flags may be null.
     */
    fun validate(params: MultiListsParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
