/*
 * Models a bridge payload of group_id and request_id, with companion helpers that fill in or
 * reject a null requestId while keeping groupId.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class GroupRequestIdParams(
	@SerializedName("group_id") val groupId: Int,
	@SerializedName("request_id") val requestId: String
): JsParsedPayload {
	/**
	 * Prints both fields under the label Parameters.
	 */
	override fun toString(): String = "Parameters(groupId=$groupId, requestId=$requestId)"

	companion object {
		// Deserialization can leave requestId null despite its type.
		fun withDefaults(p: GroupRequestIdParams): GroupRequestIdParams = if (p.requestId == null) GroupRequestIdParams(p.groupId, "default_request_id") else p
	
		/**
		 * Only requestId is tested here; groupId is an Int and is not checked.
		 */
		fun checkRequired(p: GroupRequestIdParams) {
			if (p.requestId == null) {
				throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
			}
		}
	}
}
