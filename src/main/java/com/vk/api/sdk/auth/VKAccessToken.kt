package com.vk.api.sdk.auth

import com.vk.api.sdk.utils.KeyValueStorage
import com.vk.dto.common.id.UserId

/**
 * The social SDK's access token of a signed-in user, as it stores it under [keys].
 */
class VKAccessToken(
    val expiresInSec: Int,
    val createdMs: Long,
    val userId: UserId,
    val accessToken: String,
    val secret: String?,
) {
    fun save(storage: KeyValueStorage) {
        val values = listOf(accessToken, secret, userId.value.toString(), createdMs.toString(), expiresInSec.toString())
        keys.zip(values).forEach { (key, value) -> storage.put(key, value) }
    }

    companion object {
        val keys = listOf("access_token", "secret", "user_id", "created", "expires_in")
    }
}
