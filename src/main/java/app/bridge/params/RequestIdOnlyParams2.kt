package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class RequestIdOnlyParams2(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId)"

  companion object {
    /**
     * Returns the same instance when requestId is set; otherwise a new one holding just the
     * default id.
     */
    fun withDefaults(params: RequestIdOnlyParams2): RequestIdOnlyParams2 {
      if (params.requestId != null) {
        return params
      }
      return RequestIdOnlyParams2(requestId = "default_request_id")
    }
    /**
     * Throws IllegalArgumentException if requestId is null.
     */
    fun validate(params: RequestIdOnlyParams2) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
