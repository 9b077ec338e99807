/*
 * Reads the current user id from the auth bridge's account holder on every call.
 */
package com.vk.superapp.stats

import bridges.SuperappBridges
import com.vk.superapp.bridges.BridgeProvider

internal object SessionAccountProvider : () -> Long {
    override fun invoke() =
        BridgeProvider.AccountsHolder.from(SuperappBridges.getAuthBridge()).userId.value
}
