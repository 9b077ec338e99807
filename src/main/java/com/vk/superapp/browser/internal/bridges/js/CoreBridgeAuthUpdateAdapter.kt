/*
 * Passes an account and a keep-alive flag unchanged to the core bridge's updateAuthWithKeepAlive,
 * so that call can be handed around as a two-argument function.
 */
package com.vk.superapp.browser.internal.bridges.js

import account.AuthAccount

/**
 * Adapter for CoreBridge updateAuthWithKeepAlive method
 */
class CoreBridgeAuthUpdateAdapter(private val bridge: JsVkBrowserCoreBridge) : (AuthAccount, Boolean) -> Unit {
    override fun invoke(authResult: AuthAccount, keepAlive: Boolean) {
        bridge.updateAuthWithKeepAlive(authResult, keepAlive)
    }
}
