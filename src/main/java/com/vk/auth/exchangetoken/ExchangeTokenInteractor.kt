package com.vk.auth.exchangetoken

import accountstorage.AccountStorage
import com.vk.auth.internal.AuthLibBridge
import com.vk.superapp.bridges.AuthResultCallbacks

/**
 * Exchanges the device's saved accounts for tokens through the kit's API.
 */
class ExchangeTokenInteractor(val accountStorage: AccountStorage, val authApi: AuthResultCallbacks) {

    /** The exchange tokens the sign-in keeps (the host's provider); null when it keeps none. */
    val repository: ExchangeTokenProvider?
        get() = AuthLibBridge.exchangeTokenProvider

    /** The device's accounts, each kept with the exchange token saved for it. */
    val accountProvider: AccountStorage
        get() = accountStorage
}
