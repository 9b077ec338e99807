/*
 * Forwards a save-link result from the web page to the host view: the JSON string's nested
 * "payload" object supplies wasSaved and link, which are passed to sendOnSaveLinkResultMessage.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import org.json.JSONException
import org.json.JSONObject

internal class JsSaveLinkDelegate(
    private val bridge: JsVkBrowserCoreBridge,
) {
    fun saveLinkResult(payload: String?) {
        val componentHolder = bridge.componentHolder ?: return

        try {
            // A null payload, or JSON with no object under "payload", ends the call silently, and
            // no error reaches the page.
            val params = (payload ?: return).let {
                JSONObject(it).getJSONObject("payload")
            }

            val wasSaved = params.optBoolean("wasSaved")
            val link = params.optString("link")

            componentHolder.getView()
                .sendOnSaveLinkResultMessage(
                    wasSaved = wasSaved,
                    link = link,
                )
        } catch (e: JSONException) {
            /* silent fail */
        }
    }
}
