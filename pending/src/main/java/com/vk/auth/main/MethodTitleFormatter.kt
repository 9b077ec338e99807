/*
 * Builds an AccountManagerData record for one user from the profile's name and the token's phone,
 * secret and timing fields, and hands it to the configured account store's getLegacyAccount when
 * run. The exchange token comes from the exchange token repository, with the store's saved data
 * for the same user as fallback.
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
import vkauth.AuthToken

internal class MethodTitleFormatter(
    private val profileInfo: ProfileShortInfo,
    private val account: AuthToken,
    private val userId: UserId,
    private val account2: AccountGroup.Account?
) : Runnable {

    override fun run() {
        val provider = VkClientAuthLib.getConfig().getAccountStore()
        val parentInfoProvider = AuthLibBridge.getExchangeTokenProvider()
        val parentAccountProvider = VkClientAuthLib.getConfig().getAccountStore()

        val title = profileInfo.getName().orEmpty()
        val phone = account.phone
        // A null or empty token from the repository counts as missing, so the store's saved token
        // is used; if both are absent, an empty string is written.
        val exchangeToken: String? = ((parentInfoProvider as ExchangeTokenRepositoryImpl?)?.getExchangeToken(userId)).nullIfEmpty()
            ?: provider?.findAccountData(userId)?.exchangeToken

        // With no account2 the type is NORMAL; masterAccId is set only when account2 is a
        // LinkedAccount.
        val profileType = account2?.profileData?.profileType ?: AccountProfileType.NORMAL
        val masterAccId = (account2 as? AccountGroup.Account.LinkedAccount)?.masterAccountId
        val expiresInSec = account.expiresInSec
        val createdSec = account.createdSec
        val secret = account.secret

        parentAccountProvider.getLegacyAccount(
            AccountManagerData(userId, title, phone, secret, expiresInSec, null, createdSec, 0, exchangeToken.orEmpty(), profileType, masterAccId)
        )
    }
}
