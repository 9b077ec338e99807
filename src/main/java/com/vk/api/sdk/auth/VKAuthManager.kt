package com.vk.api.sdk.auth

import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.utils.KeyValueStorage
import com.vk.dto.common.id.UserId

/**
 * The social SDK's signed-in state: its token store and the accounts the host app signed in.
 */
class VKAuthManager(val keyValueStorage: KeyValueStorage) {
    @Volatile
    var accounts: List<VKApiCredentials> = emptyList()

    /** The token [VKAccessToken.save] stored last; null when no token and user are stored. */
    fun getCurrentToken(): VKAccessToken? {
        val (token, secret, userId, created, expiresIn) = VKAccessToken.keys.map { keyValueStorage.get(it) }
        return VKAccessToken(
            expiresIn?.toIntOrNull() ?: 0,
            created?.toLongOrNull() ?: 0L,
            UserId(userId?.toLongOrNull() ?: return null),
            token ?: return null,
            secret
        )
    }
}
