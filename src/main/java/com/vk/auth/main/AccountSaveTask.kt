/*
 * A Runnable that builds an AccountManagerData record from a profile, user id, account group,
 * tokens and timestamps, and passes it to the accounts provider's getLegacyAccount. If the profile
 * has no display name, an empty string is used. The exchange token is taken from one of two
 * sources, falling back to an empty string. The linked user id is filled in only for linked main
 * accounts.
 */
package com.vk.auth.main

import accounts.AccountGroup
import com.vk.accountmanager.data.AccountManagerData
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.exchangetoken.ExchangeTokenRepositoryImpl
import com.vk.auth.internal.AuthLibBridge
import com.vk.core.extensions.nullIfEmpty
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.account.ProfileShortInfo

class AccountSaveTask(
    @JvmField val profileInfo: ProfileShortInfo,
    @JvmField val userId: UserId,
    @JvmField val account: AccountGroup,
    @JvmField val accessToken: String,
    @JvmField val secret: String?,
    @JvmField val expiresIn: Int,
    @JvmField val createdMs: Long
) : Runnable {

    override fun run() {
        val accountsProvider = VkClientAuthLib.getDependencies().getAccountsProvider()
        val exchangeTokenProvider = AuthLibBridge.exchangeTokenProvider
        val targetProvider = VkClientAuthLib.getDependencies().getAccountsProvider()
        val name = profileInfo.displayName() ?: ""
        // Prefer the exchange token from the repository, then the one already stored for the user
        val exchangeToken = (if (exchangeTokenProvider != null) {
            (exchangeTokenProvider as ExchangeTokenRepositoryImpl).getExchangeToken(userId)
        } else {
            // Example: with no repository, or no repository token for the user, the chain uses the
            // exchange token stored for that user; if neither source has one, the empty string is
            // stored.
            null
        }).nullIfEmpty
            ?: accountsProvider?.findAccountData(userId)?.exchangeToken
            ?: ""
        val profileType: AccountProfileType = account.userData.profileType
        // Null for every account kind except LinkedAccount, so only linked accounts carry a master
        // id.
        val linkedUserId = (account as? AccountGroup.MainAccount.LinkedAccount)?.masterAccountId
        // Throws NullPointerException when the dependencies supply no accounts provider, whereas
        // the lookup a few lines above simply skips a missing provider.
        targetProvider!!.getLegacyAccount(
            AccountManagerData(
                userId,
                name,
                accessToken,
                secret,
                expiresIn,
                null,
                createdMs,
                0,
                exchangeToken,
                profileType,
                linkedUserId
            )
        )
    }
}
