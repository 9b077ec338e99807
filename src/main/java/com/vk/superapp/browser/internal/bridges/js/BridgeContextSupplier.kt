/*
 * Gives callers the bridge's Context on each call through a no-argument function, null when
 * absent.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.content.Context

/**
 * Supplies the bridge's Context.
 */
internal class BridgeContextSupplier(private val bridge: JsVkBrowserBridge) : () -> Context? {
    override fun invoke(): Context? {
        return bridge.context
    }
}
