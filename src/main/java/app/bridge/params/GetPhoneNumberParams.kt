/*
 * Same shape as the permissions payload but for a phone-number call: one request id field,
 * defaulted by withDefaults and checked by validate.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class GetPhoneNumberParams(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId)"

  companion object {
    fun withDefaults(params: GetPhoneNumberParams): GetPhoneNumberParams {
      if (params.requestId != null) {
        return params
      }
      return GetPhoneNumberParams(requestId = "default_request_id")
    }
    /**
     * requireNotNull throws IllegalArgumentException whose message names requestId when it is
     * null.
     */
    fun validate(params: GetPhoneNumberParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
