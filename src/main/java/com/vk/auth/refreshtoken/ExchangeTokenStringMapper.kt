/*
 * Converts an exchange token to a string by returning its held value.
 */
package com.vk.auth.refreshtoken

import com.vk.auth.exchangetoken.ExchangeToken

public object ExchangeTokenStringMapper : (ExchangeToken) -> String {
    override fun invoke(token: ExchangeToken): String {
        return token.valueHolder.value
    }
}
