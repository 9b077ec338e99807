/*
 * Loads the URL into the bridge's web view with silent mode set on just around the load request;
 * when bridge state is absent the URL still loads.
 */
package com.vk.superapp.browser.internal.bridges.js

private class LoadUrlCall(
    private val url: String,
    private val bridge: JsVkBrowserBridge
) : () -> Unit {
    override fun invoke() {
        bridge.appBridgeState?.setSilentMode(true)
        bridge.webView()?.loadUrl(url)
        bridge.appBridgeState?.setSilentMode(false)
    }
}
