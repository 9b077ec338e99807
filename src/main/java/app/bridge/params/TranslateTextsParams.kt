/*
 * Payload for translating a list of texts into translationLanguage, with a request id; texts and
 * translationLanguage have no defaults. withDefaults restores the request id, and validate checks
 * each of the three fields for null.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class TranslateTextsParams(
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
  @SerializedName("texts")
  val texts: List<String>,
  @SerializedName("translation_language")
  val translationLanguage: String,
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(requestId=$requestId, texts=$texts, translationLanguage=$translationLanguage)"

  companion object {
    fun withDefaults(params: TranslateTextsParams): TranslateTextsParams {
      if (params.requestId != null) {
        return params
      }
      return TranslateTextsParams(requestId = "default_request_id", params.texts, params.translationLanguage)
    }
    /**
     * Checks run in declared order and stop at the first failure, so when several fields are null
     * only the first of requestId, texts, translationLanguage is reported.
     */
    fun validate(params: TranslateTextsParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
      requireNotNull(params.texts) { "Value of non-nullable member texts cannot be\n                        null" }
      requireNotNull(params.translationLanguage) { "Value of non-nullable member translationLanguage\n                        cannot be null" }
    }
  }
}
