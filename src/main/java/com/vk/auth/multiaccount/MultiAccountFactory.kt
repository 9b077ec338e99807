package com.vk.auth.multiaccount

import accountstorage.AccountStorage
import com.vk.auth.exchangetoken.ExchangeTokenInteractor

/**
 * Makes the multi-account pieces over the device's accounts and their token exchange.
 */
class MultiAccountFactory(val accountStorage: AccountStorage, val exchangeTokenInteractor: ExchangeTokenInteractor)
