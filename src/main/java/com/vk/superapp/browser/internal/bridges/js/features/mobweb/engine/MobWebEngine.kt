/*
 * Holds the JS bridge and a provider of the current AppBridgeState, which the MobWeb actions read
 * each time they run.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine

import com.vk.superapp.base.js.bridge.AppBridgeState
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

internal class MobWebEngine(
    val bridge: JsVkBrowserCoreBridge,
    val stateProvider: () -> AppBridgeState?
) {

    init {
        // Initial state is built but not kept
        MobWebState(ScriptBuilder.ScriptParams, MethodSelectorView.Initial)
    }

}
