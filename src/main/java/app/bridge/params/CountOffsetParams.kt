/*
 * Paging payload of count and offset plus a request id, read from JSON; withDefaults puts back a
 * null request id while validate rejects one, so callers choose which to apply.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class CountOffsetParams(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
  @SerializedName("count")
  val count: Int? = null,
  @SerializedName("offset")
  val offset: Int? = null,
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId, count=$count, offset=$offset)"

  companion object {
    fun withDefaults(params: CountOffsetParams): CountOffsetParams {
      if (params.requestId != null) {
        return params
      }
      return CountOffsetParams(requestId = "default_request_id", params.count, params.offset)
    }
    /**
     * Throws IllegalArgumentException with the given message when requestId is null; otherwise it
     * returns without changing anything.
     */
    fun validate(params: CountOffsetParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
