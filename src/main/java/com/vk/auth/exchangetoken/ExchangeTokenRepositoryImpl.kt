package com.vk.auth.exchangetoken

import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoRequests
import com.vk.dto.common.id.UserId

/**
 * The exchange tokens of the accounts signed in on this device, read from the exchange users
 * whose token info was saved.
 */
class ExchangeTokenRepositoryImpl : ExchangeTokenProvider {

    override fun getExchangeToken(userId: UserId): String? =
        synchronized(ExchangeTokenInfoRequests.savedUsers) { ExchangeTokenInfoRequests.savedUsers[userId]?.exchangeToken }
}
