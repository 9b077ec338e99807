package com.vk.superapp.bridges

import com.vk.dto.common.id.UserId

/**
 * Reads what the host app's bridges hold.
 */
object BridgeProvider {
    object AccountsHolder {
        /** The account signed in through [bridge]. */
        fun from(bridge: AccountBridge): Account = Account(bridge.getUserId())
    }

    class Account(val userId: UserId)
}
