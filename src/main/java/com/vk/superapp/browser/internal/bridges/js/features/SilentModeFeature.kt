/*
 * Reads an optional silentModeStatus boolean from the payload object of a JS event string and,
 * when the flag is present, asks the presenter for its view. A null presenter or a null event ends
 * the call early.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import org.json.JSONException
import org.json.JSONObject

class SilentModeFeature(val bridge: JsVkBrowserCoreBridge) {
    fun applySilentMode(silentModeStatusJSEvent: String?) {
        val bridgeHolder = bridge.presenter ?: return
        val silent = silentModeStatusJSEvent ?: return
        // Malformed JSON, a missing payload or a non-boolean flag throws JSONException, which is
        // swallowed.
        try {
            val payload = JSONObject(silent).getJSONObject("payload")
            val silentModeStatus = if (payload.has("silentModeStatus")) {
                payload.getBoolean("silentModeStatus")
            } else {
                null
            }
            if (silentModeStatus != null) {
                bridgeHolder.getView()
            }
        } catch (_: JSONException) {
        }
    }

}
