/*
 * Exposes the delegate's callback as a no-argument function, reading it afresh on every call.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.base.js.bridge.AppBridgeState

private class CallbackProvider(
    private val delegate: JsAdsDelegateOld
) : () -> AppBridgeState? {
    override fun invoke(): AppBridgeState? = delegate.callback
}
