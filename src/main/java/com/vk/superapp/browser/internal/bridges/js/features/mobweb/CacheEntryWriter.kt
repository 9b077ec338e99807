/*
 * Defines a function object that holds a ScriptCache and a Long key. When it is invoked with an
 * advertisement config, it pairs that config with the key.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.api.dto.app.AppAdvertisementConfig
import com.vk.superapp.browser.internal.bridges.js.features.mobweb.MobWebAdInjectionDelegate.ScriptCache

private class CacheEntryWriter(
    private val cache: ScriptCache,
    private val key : Long,
) : (AppAdvertisementConfig) -> Unit {

    override fun invoke(config: AppAdvertisementConfig) {
        // The entry is built but not stored anywhere.
        key to config
    }
}
