package com.vk.auth.exchangetoken

import com.vk.dto.common.id.UserId

/** Where the exchange tokens of the accounts signed in on this device are kept. */
interface ExchangeTokenProvider {

    /** The exchange token kept for [userId]; null when there is none. */
    fun getExchangeToken(userId: UserId): String?
}
