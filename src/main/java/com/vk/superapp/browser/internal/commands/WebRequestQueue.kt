/*
 * Parses args as JSON and puts its text field on the system clipboard through the application
 * context. Then it sends a COPY_TEXT result of true to the web app, if a bridge is attached.
 */
package com.vk.superapp.browser.internal.commands

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

/**
 * Копирует текст из запроса в буфер обмена
 */
class WebRequestQueue : WebCommand() {

    override fun handleRequest(args: String?) {
        // A missing text key still replaces the clipboard, because optString never returns null.
        // Invalid JSON throws JSONException before the clipboard is touched.
        val text = JSONObject(args).optString("text")
        val clipboard: ClipboardManager = SuperappBrowserCore.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Text", text))
        bridge?.let {
            it.sendResult(JsApiMethodType.COPY_TEXT, JSONObject().put("result", true))
        }
    }

}
