/*
 * Parses the request, copies its text to the clipboard, then answers the page over the command's
 * bridge: MISSING_PARAMS on empty input, {"result": true} otherwise.
 */
package com.vk.superapp.browser.internal.commands

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

/**
 * Puts the page's "text" on the device's clipboard.
 */
class VkUiCopyTextCommand(private val context: Context) : WebCommand() {
    override fun handleRequest(data: String) {
        // Unparseable JSON becomes null rather than throwing, and an absent key gives "", so both
        // fall into the error branch below.
        val text = runCatching { JSONObject(data).optString("text") }.getOrNull()
        if (text.isNullOrEmpty()) {
            bridge?.sendError(JsApiMethodType.COPY_TEXT, VkAppsErrors.Client.MISSING_PARAMS, null)
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        bridge?.sendSuccess(JsApiMethodType.COPY_TEXT, JSONObject().put("result", true))
    }
}
