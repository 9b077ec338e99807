/*
 * Payload for a bridge call carrying an app id, lists of item and subscription ids and a request
 * id, read from snake_case JSON keys; withDefaults supplies the request id when it is null.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class AppItemsParams(
  @SerializedName("app_id")
  val appId: Int? = null,
  @SerializedName("item_ids")
  val itemIds: List<String>? = null,
  @SerializedName("subs_ids")
  val subsIds: List<String>? = null,
  @SerializedName("request_id")
  val requestId: String? = "default_request_id",
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(appId=$appId, itemIds=$itemIds, subsIds=$subsIds, requestId=$requestId)"

  companion object {
    /**
     * A non-null requestId returns the same instance; a null one yields a copy with
     * "default_request_id" and the other three fields unchanged.
     */
    fun withDefaults(params: AppItemsParams): AppItemsParams {
      if (params.requestId != null) {
        return params
      }
      return AppItemsParams(params.appId, params.itemIds, params.subsIds, requestId = "default_request_id")
    }
  }
}
