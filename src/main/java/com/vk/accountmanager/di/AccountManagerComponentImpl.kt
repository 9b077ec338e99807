package com.vk.accountmanager.di

import android.accounts.AbstractAccountAuthenticator
import android.app.Application
import app.accounts.LogoutListener
import android.content.Context
import app.accounts.sync.AccountSyncer
import app.provider.UiComponentFactory
import com.vk.accountmanager.domain.interactor.UserLogoutHandler
import com.vk.accountmanager.domain.interactor.VkAccountAuthenticator
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import app.accounts.AccountProvider
import com.vk.accountmanager.data.AccountGroupStorage
import com.vk.accountmanager.data.AccountManagerRepositoryImpl
import accountstorage.AccountStorage
import com.vk.accountmanager.data.AccountManagerRepositoryProxy
import com.vk.accountmanager.data.encryption.AccountManagerEncryptionDecorator

/**
 * Builds the app's system-account layer: the system accounts, their tokens encrypted, reached only
 * while the app keeps the account manager enabled (meta-data "com.vk.accountmanager.enabled", on by
 * default).
 */
class AccountManagerComponentImpl(
    context: Context,
    private val logoutListener: LogoutListener = UserLogoutHandler()
) : AccountManagerComponent {

    val context: Context = context.applicationContext

    private val repository: AccountProvider by lazy {
        AccountManagerRepositoryProxy(
            AccountManagerEncryptionDecorator(AccountManagerRepositoryImpl(this.context)),
            AccountManagerEnabledProvider(this)
        )
    }

    override fun accountManagerRepository(): AccountProvider = repository

    private val authenticator by lazy { VkAccountAuthenticator(this.context, repository, logoutListener) }

    override fun authenticator(): AbstractAccountAuthenticator = authenticator

    private val storage: AccountStorage by lazy { AccountGroupStorage(this.context, repository) }

    override fun accountStorage(): AccountStorage = storage

    /**
     * Builds the component for the application; the logout handler goes to the authenticator;
     * the account syncer and the optional service are kept for the parts that take them.
     */
    internal class Factory(
        private val application: Application,
        val accountSyncerProvider: AccountSyncer,
        val userLogoutHandlerProvider: UserLogoutHandler,
        val vbServiceOptProvider: Lazy<Any?>
    ) : UiComponentFactory<AccountManagerComponent> {
        override fun create(c: UiComponentContext): DiComponent = AccountManagerComponentImpl(application, userLogoutHandlerProvider)
    }
}
