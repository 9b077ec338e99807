package com.vk.auth.exchangetoken

/**
 * Gives the sign-in screens the host app's exchange tokens of saved accounts.
 */
interface ExchangeTokenProvider
