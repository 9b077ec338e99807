package com.vk.auth.multiaccount

import accountstorage.AccountStorage
import com.vk.auth.exchangetoken.ExchangeTokenInteractor

/**
 * Makes the multi-account pieces over the device's accounts and their token exchange: the accounts
 * sync (TaskRunnable kind 0) saves the signed-in accounts into [accountStore], each with the exchange
 * token [tokenSource] finds for it.
 */
class MultiAccountFactory(val accountStore: AccountStorage, val tokenSource: ExchangeTokenInteractor)
