/*
 * Maps an exchange token to the raw string kept in its value holder.
 */
package com.vk.auth.refreshtoken

import com.vk.auth.exchangetoken.ExchangeToken

public object ExchangeTokenValueMapper : ((ExchangeToken) -> String) {
    override fun invoke(token: ExchangeToken): String {
        return token.valueHolder.value
    }
}
