/*
 * Defines a closed set of bridge events: a status message read from a JSON object, an option's
 * title and flags, and an authentication result holding an account.
 */
package com.vk.superapp.base.js.bridge.data

import account.AuthAccount
import org.json.JSONObject

sealed class BridgeEvent {

    internal class StatusMessage(json: JSONObject) : BridgeEvent() {
        /**
         * optString falls back to an empty string for a missing key, so these fields never fail on
         * absent input.
         */
        val text: String = json.optString("text")
        val status: String = json.optString("status")
        /**
         * Stays null when payload is absent or not an object, otherwise holds that object's JSON
         * text.
         */
        private val payload: String? = json.optJSONObject("payload")?.toString()
        private val requestId: String = json.optString("request_id")
    }

    internal class OptionState(
        val title: String,
        val enabled: Boolean,
        val dismissible: Boolean,
    ) : BridgeEvent()

    internal class AuthResult(val authResult: AuthAccount) : BridgeEvent()
}
