/*
 * Wraps the core bridge's authCredentials call as a no-argument function, so callers get whatever
 * credentials the bridge returns, including null.
 */
package com.vk.superapp.browser.internal.bridges.js

import auth.model.VkAuthCredentials

/**
 * Adapter for CoreBridge authCredentials method
 */
class CoreBridgeAuthCredentialsAdapter(private val bridge: JsVkBrowserCoreBridge) : () -> VkAuthCredentials? {
    override fun invoke(): VkAuthCredentials? {
        return bridge.authCredentials()
    }
}
