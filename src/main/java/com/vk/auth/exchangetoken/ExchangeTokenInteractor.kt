package com.vk.auth.exchangetoken

import accountstorage.AccountStorage
import com.vk.superapp.bridges.AuthResultCallbacks

/**
 * Exchanges the device's saved accounts for tokens through the kit's API.
 */
class ExchangeTokenInteractor(val accountStorage: AccountStorage, val authApi: AuthResultCallbacks)
