package com.vk.accountmanager.data

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

/**
 * Equality and hashCode compare every field, tokens included.
 */
data class AccountManagerData(
    val uid: UserId,
    val username: String,
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int,
    val trustedHash: String?,
    val createdMs: Long,
    val ordinal: Int,
    val exchangeToken: String,
    val accountProfileType: AccountProfileType,
    val masterAccountId: UserId?
) {
    companion object {
        /**
         * A shared blank value with zero expiry, creation time and ordinal, and no optional field
         * set.
         */
        val DEFAULT = AccountManagerData(
            uid = UserId.DEFAULT,
            username = "",
            accessToken = "",
            secret = null,
            expiresInSec = 0,
            trustedHash = null,
            createdMs = 0,
            ordinal = 0,
            exchangeToken = "",
            accountProfileType = AccountProfileType.NORMAL,
            masterAccountId = null
        )
    }
}
