/*
 * Models a group subscription payload with a required group_id and request_id plus optional key,
 * intents and subscribe_ids, and companion helpers for a requestId that deserialization left null.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class GroupSubscribeParams(
	@SerializedName("group_id") val groupId: Int,
	@SerializedName("request_id") val requestId: String,
	@SerializedName("key") val key: String?,
	@SerializedName("intents") val intents: List<String>?,
	@SerializedName("subscribe_ids") val subscribeIds: List<Int>?
): JsParsedPayload {
	/**
	 * Prints all five fields under the label Parameters, with the lists shown in their own string
	 * form.
	 */
	override fun toString(): String =
		"Parameters(groupId=$groupId, requestId=$requestId, key=$key, intents=$intents, subscribeIds=$subscribeIds)"

	companion object {
		// Deserialization can leave requestId null despite its type.
		fun withDefaults(p: GroupSubscribeParams): GroupSubscribeParams =
			if (p.requestId == null) GroupSubscribeParams(p.groupId, "default_request_id", p.key, p.intents, p.subscribeIds) else p
	
		/**
		 * Only requestId is checked; the optional fields are allowed to be null.
		 */
		fun checkRequired(p: GroupSubscribeParams) {
			if (p.requestId == null) {
				throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
			}
		}
	}
}
