package com.vk.accountmanager.di

import accountstorage.AccountStorage
import android.accounts.AbstractAccountAuthenticator
import app.accounts.AccountProvider
import com.vk.di.component.DiComponent

/**
 * The account manager: the accounts kept on the device.
 */
interface AccountManagerComponent : DiComponent {
    fun accountStorage(): AccountStorage

    fun accountManagerRepository(): AccountProvider

    /** The authenticator of the app's account type, which the system binds through VkAccountAuthenticatorService. */
    fun authenticator(): AbstractAccountAuthenticator
}
