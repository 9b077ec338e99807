package com.vk.superapp.browser.internal.bridges.js

internal class PayContextGetter(private val bridge: JsVkPayBridge) : () -> String? {
    /**
     * Reads the pay bridge's context on each call, so may be null.
     */
    override fun invoke(): String? = bridge.context
}
