/*
 * Models a bridge payload of request_id and an optional url, with companion helpers that default
 * or reject a requestId that deserialization left null.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class UrlRequestParams(
	@SerializedName("request_id") val requestId: String,
	@SerializedName("url") val url: String?
): JsParsedPayload {
	override fun toString(): String = "Parameters(requestId=$requestId, url=$url)"

	companion object {
		// Deserialization can leave requestId null despite its type.
		fun withDefaults(p: UrlRequestParams): UrlRequestParams = if (p.requestId == null) UrlRequestParams("default_request_id", p.url) else p
	
		/**
		 * The url field is not checked, so a null url passes.
		 */
		fun checkRequired(p: UrlRequestParams) {
			if (p.requestId == null) {
				throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
			}
		}
	}
}
