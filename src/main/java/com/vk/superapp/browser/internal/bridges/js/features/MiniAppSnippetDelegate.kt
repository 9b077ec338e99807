/*
 * Holds the listener and bridge for mini-app snippet work. SNIPPET_HEIGHT is the result of
 * Screen.dp(72), computed once when the companion object is first loaded.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import app.bridge.BridgeComponentHolder
import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

class MiniAppSnippetDelegate(
    var listener: BridgeComponentHolder?,
    val bridge: JsVkBrowserCoreBridge,
) {

    companion object {
        @JvmField
        val SNIPPET_HEIGHT = Screen.dp(72)
    }
}
