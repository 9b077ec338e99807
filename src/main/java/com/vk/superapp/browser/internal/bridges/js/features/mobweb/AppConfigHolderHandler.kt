package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.api.dto.app.AppAdvertisementConfig
import com.vk.superapp.browser.internal.bridges.js.features.mobweb.MobWebAdInjectionDelegate.ScriptCache

private class AppConfigHolderHandler(
    configHolder: ScriptCache.ConfigHolder,
) : (AppAdvertisementConfig) -> Unit {

    // Never assigned from the constructor argument, so every call fails with a NullPointerException.
    private var holder: ScriptCache.ConfigHolder? = null

    /**
     * No path returns normally, so callers must expect an exception from every call.
     */
    override fun invoke(config: AppAdvertisementConfig) {
        holder!!
        throw NullPointerException()
    }
}
