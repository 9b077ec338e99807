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
    /**
     * A signed-in account as the sign-in's accounts sync hands it over: named by its profile's
     * name, else by [login]; the phone and the avatar have no field here, and the token comes
     * with no lifetime or creation time.
     */
    constructor(
        uid: UserId,
        login: String,
        name: String?,
        secret: String?,
        phone: String?,
        trustedHash: String?,
        avatar: String?,
        ordinal: Int,
        exchangeToken: String,
        accessToken: String,
        masterAccountId: UserId?
    ) : this(uid, name ?: login, accessToken, secret, 0, trustedHash, 0L, ordinal, exchangeToken, AccountProfileType.NORMAL, masterAccountId)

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
