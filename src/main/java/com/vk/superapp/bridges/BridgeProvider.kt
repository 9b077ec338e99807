package com.vk.superapp.bridges

import com.vk.api.sdk.VK
import com.vk.dto.common.id.UserId

/**
 * Reads what the host app's bridges hold.
 */
object BridgeProvider {
    object AccountsHolder {
        /** The account signed in through [bridge]. */
        fun from(bridge: AccountBridge): Account = Account(bridge.getUserId())

        fun getAccount(bridge: AccountBridge): Account = from(bridge)
    }

    class Account(val userId: UserId) {
        /** The account's id as a wall's owner id. */
        val ownerId: Long get() = userId.value

        /** The stored SDK token of this account; null when the stored one is another user's or none. */
        val accessToken: String?
            get() = VK.authManager.getCurrentToken()?.takeIf { it.userId == userId }?.accessToken
    }
}
