package com.vk.accountmanager.di

import android.content.Context
import app.accounts.AccountProvider
import com.vk.accountmanager.data.AccountManagerRepositoryImpl
import com.vk.accountmanager.data.AccountManagerRepositoryProxy
import com.vk.accountmanager.data.encryption.AccountManagerEncryptionDecorator

/**
 * Builds the app's system-account layer: the system accounts, their tokens encrypted, reached only
 * while the app keeps the account manager enabled (meta-data "com.vk.accountmanager.enabled", on by
 * default).
 */
class AccountManagerComponentImpl(context: Context) {

    val context: Context = context.applicationContext

    private val repository: AccountProvider by lazy {
        AccountManagerRepositoryProxy(
            AccountManagerEncryptionDecorator(AccountManagerRepositoryImpl(this.context)),
            AccountManagerEnabledProvider(this)
        )
    }

    fun accountManagerRepository(): AccountProvider = repository
}
