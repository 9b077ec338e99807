/*
 * Handles the bridge call that shows an action menu: it reads an optional list of disabled
 * actions, hands it to the host view on the main thread, and at once reports an empty result.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import app.bridge.BridgeComponentHolder
import app.util.CompatHelpers
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

class JsShowActionMenuDelegate(
    val host: BridgeComponentHolder?,
    val bridge: JsVkBrowserCoreBridge
) {
    @Throws(JSONException::class)
    fun showActionMenu(params: String?) {
        // A null params becomes an empty string, which JSONObject rejects, so the JSONException
        // reaches the caller instead of a bridge error.
        val json = JSONObject(params.orEmpty())
        // An absent "disabled_actions" array yields an empty list.
        val disabledActions = json.optJSONArray("disabled_actions")?.let { CompatHelpers.toStringList(it) }.orEmpty()
        ThreadUtils.runOnMainThread {
            host?.view()?.run {
                requestPermissions(disabledActions)
            }
        }
        // The result is reported right away, without waiting for the main-thread block to run, and
        // it is still sent when the host or its view is null.
        val result = JSONObject()
        BridgeErrorReporter.reportResult(bridge, JsApiMethodType.SHOW_ACTION_MENU, result)
    }
}
