package com.vk.superapp.stats

import bridges.SuperappBridges as SuperappBridgeHelper
import com.vk.superapp.bridges.BridgeProvider

/**
 * Reads the user id from the auth bridge on each call, never cached.
 */
internal object SessionAccountProvider : () -> Long {
    override fun invoke() =
        BridgeProvider.AccountsHolder.from(SuperappBridgeHelper.getAuthBridge()).userId.value
}
