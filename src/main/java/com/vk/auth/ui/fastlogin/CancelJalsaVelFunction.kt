package com.vk.auth.ui.fastlogin

import com.vk.jalsavel.client.CachedJalsaVelInfoProvider
import com.vk.jalsavel.client.JalsaVelInfoProvider

internal object CancelJalsaVelFunction : (JalsaVelInfoProvider) -> Unit {

    /**
     * Providers that are not a CachedJalsaVelInfoProvider are left untouched.
     */
    override fun invoke(provider: JalsaVelInfoProvider) {
        (provider as? CachedJalsaVelInfoProvider)?.invalidateCache()
    }
}
