/*
 * Wraps the core bridge's authData call as a no-argument function that returns its non-null
 * AuthData.
 */
package com.vk.superapp.browser.internal.bridges.js

import app.model.AuthData

/**
 * Adapter for CoreBridge authData method
 */
class CoreBridgeAuthDataAdapter(private val bridge: JsVkBrowserCoreBridge) : () -> AuthData {
    override fun invoke(): AuthData {
        return bridge.authData()
    }
}
