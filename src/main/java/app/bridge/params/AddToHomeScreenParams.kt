/*
 * Models a JSON bridge payload holding only request_id, with companion helpers that either
 * substitute the default for a null requestId or reject it.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class AddToHomeScreenParams(
	@SerializedName("request_id") val requestId: String = "default_request_id"
): JsParsedPayload {
	/**
	 * Uses the label Parameters, not the class name, in the printed form.
	 */
	override fun toString(): String = "Parameters(requestId=$requestId)"

	companion object {
		// Deserialization can leave requestId null despite its type.
		fun withDefaults(p: AddToHomeScreenParams): AddToHomeScreenParams = if (p.requestId == null) AddToHomeScreenParams() else p
	
		/**
		 * Rejects a null requestId with IllegalArgumentException, and any result of withDefaults
		 * passes this check.
		 */
		fun checkRequired(p: AddToHomeScreenParams) {
			if (p.requestId == null) {
				throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
			}
		}
	}
}
