package com.vk.auth.multiaccount

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import com.vk.api.sdk.auth.AccountProfileType
import token.AccessTokenData

object MultiAccountMapper {
    /** The session of a stored SDK token: its token and a normal profile of its user. */
    fun toAccountGroup(token: AccessTokenData): AccountGroup = AccountGroup.Account2(
        AccessToken(token.accessToken, token.expiresInSec, token.createdMs, null),
        UserData(token.userId, AccountProfileType.NORMAL)
    )
}
