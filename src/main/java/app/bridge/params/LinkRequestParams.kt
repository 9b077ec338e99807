/*
 * Models a bridge payload of link and request_id, with companion helpers that default a null
 * requestId and reject a null link or requestId.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class LinkRequestParams(
	@SerializedName("link") val link: String,
	@SerializedName("request_id") val requestId: String
): JsParsedPayload {
	override fun toString(): String = "Parameters(link=$link, requestId=$requestId)"

	companion object {
		// Deserialization can leave requestId null despite its type.
		fun withDefaults(p: LinkRequestParams): LinkRequestParams = if (p.requestId == null) LinkRequestParams(p.link, "default_request_id") else p
	
		/**
		 * Checks link first, so a payload missing both fields reports link; a null link still
		 * fails even after withDefaults.
		 */
		fun checkRequired(p: LinkRequestParams) {
			if (p.link == null) {
				throw IllegalArgumentException("Value of non-nullable member link cannot be\n                        null")
			}
			if (p.requestId == null) {
				throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
			}
		}
	}
}
