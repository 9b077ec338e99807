package com.vk.auth.exchangetoken

/** Where the exchange tokens of the accounts signed in on this device are kept. */
interface ExchangeTokenProvider
