package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.base.js.bridge.AppBridgeState

/**
 * The page's state as the mobile-web ads read it: nothing implements AppBridgeState here, so they
 * see none and act on nothing.
 */
internal class MobWebAdInjectionCallback(private val delegate: JsAdsDelegateOld) : () -> AppBridgeState? {
    override fun invoke(): AppBridgeState? = null
}
