/*
 * On a non-null close payload, applies silent mode and saves the link result from its JSON text,
 * marks navigation as closing, then sends VKWebAppClose through the bridge's callback if one is
 * set or through the bridge itself; a null payload passes through untouched.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import org.json.JSONObject

internal class WebAppCloseHandler(
    private val fragment: VkBrowserFragment
) : (JSONObject?) -> JSONObject? {

    override fun invoke(param: JSONObject?): JSONObject? {
        return param?.also {
            fragment.jsVkBridge.silentModeFeature.value.applySilentMode(it.toString())
            fragment.jsVkBridge.saveLinkDelegate.value.saveLinkResult(it.toString())
            fragment.navigationDelegate.setClosing(true)
            if (fragment.jsVkBridge.hasCallback()) {
                fragment.jsVkBridge.callback.VKWebAppClose(it.toString())
            } else {
                val bridge: JsVkBrowserBridge = fragment.jsVkBridge
                bridge.VKWebAppClose(it.toString())
            }
        }
    }
}
