package com.vk.auth.exchangetoken

/** An account's exchange token, its string held in [valueHolder]. */
class ExchangeToken(val valueHolder: ValueHolder) {

    class ValueHolder(val value: String)
}
