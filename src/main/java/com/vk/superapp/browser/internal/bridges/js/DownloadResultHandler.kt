/*
 * Turns one download event into a bridge reply. A true flag reports success with {"result": true}
 * at the stored result path. A false flag reports an unknown client error and passes the number
 * along as text.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal class DownloadResultHandler(
    private val bridge: JsVkBrowserCoreBridge,
    private val resultPath: String,
) : (Pair<Boolean, Int>) -> Unit {
    override fun invoke(event: Pair<Boolean, Int>): Unit {
        if (event.first) {
            bridge.reportSuccess(
                JsApiMethodType.DOWNLOAD_FILE,
                JSONObject().put("result", true),
                resultPath,
            )
        } else {
            // For example, the event (false, 42) sends UNKNOWN_ERROR with the string "42", and the
            // result path is not used.
            bridge.reportError(
                JsApiMethodType.DOWNLOAD_FILE,
                VkAppsErrors.Client.UNKNOWN_ERROR,
                event.second.toString(),
            )
        }
    }
}
