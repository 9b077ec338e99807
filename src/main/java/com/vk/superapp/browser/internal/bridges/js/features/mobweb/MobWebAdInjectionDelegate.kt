/*
 * Holds the mob-web ad injection state for a JS bridge. It keeps a lazily built MobWebEngine, a
 * lazily created ScriptCache and an InitializationState record that starts at its defaults.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.base.js.bridge.AppBridgeState
import com.vk.superapp.bridges.advertisement.AdvertisementController
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine.MobWebEngine

internal class MobWebAdInjectionDelegate(
    private val bridge: JsVkBrowserCoreBridge,
    val stateProvider: () -> AppBridgeState?,
) : AdvertisementController.MobWebCallback {

    /**
     * The engine is created on first access, using the same bridge and state provider that the
     * delegate was given.
     */
    private val engine by lazy {
        MobWebEngine(bridge, stateProvider)
    }

    class ScriptCache {
        private val isEnabled by lazy { false }

        class ConfigHolder
    }

    private val scriptCache by lazy { ScriptCache() }

    /**
     * The defaults describe a fresh state: both flags are false and no Runnables are pending.
     */
    private data class InitializationState(
        val isScriptInitialized: Boolean = false,
        val isInitialLoadCalled: Boolean = false,
        val doOnScriptInitialized: List<Runnable> = emptyList(),
    )

    /**
     * Every field is a val, so updates must replace the whole record, for example with copy.
     */
    private var initializationState = InitializationState()
}
