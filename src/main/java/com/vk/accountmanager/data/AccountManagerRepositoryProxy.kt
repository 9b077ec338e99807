/*
 * Wraps the encryption decorator so that account lookups reach it only while enabledCheck returns
 * true. Each gated call goes through runIfEnabled, which runs the check again every time, so a
 * change takes effect on the next call. While the check is false, it logs an error and returns a
 * fallback instead.
 */
package com.vk.accountmanager.data

import android.accounts.Account
import android.content.Context

import app.accounts.AccountProvider
import com.vk.accountmanager.data.encryption.AccountManagerEncryptionDecorator
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

class AccountManagerRepositoryProxy(
    delegate: AccountManagerEncryptionDecorator,
    val enabledCheck: () -> Boolean
) : AccountProvider {

    /**
     * Typed as the interface, so callers reach only AccountProvider members, not the
     * decorator's own.
     */
    val delegate: AccountProvider = delegate

    override fun findAccountData(userId: UserId): AccountManagerData? = runIfEnabled(null) {
        delegate.findAccountData(userId)
    }

    /**
     * When disabled, this returns an empty list, which looks the same as having no stored
     * accounts, so callers cannot tell the two cases apart.
     */
    override fun getAccounts(): List<AccountManagerData> = runIfEnabled(emptyList()) {
        delegate.getAccounts()
    }

    override fun hasAccount(userId: UserId): Boolean = runIfEnabled(false) {
        delegate.hasAccount(userId)
    }

    override fun getAccount(data: AccountManagerData): Account? = runIfEnabled(null) {
        delegate.getAccount(data)
    }

    override fun getLegacyAccount(data: AccountManagerData): Account? = runIfEnabled(null) {
        delegate.getLegacyAccount(data)
    }

    /**
     * Context and error logging skip the check and always reach the delegate, even while disabled.
     */
    override fun getContext(): Context = delegate.getContext()

    override fun logError(message: String?, exception: Exception?) {
        delegate.logError(message, exception)
    }

    // Runs the action only while the account manager is enabled, otherwise returns the default.
    fun <R> runIfEnabled(default: R, action: () -> R): R = if (enabledCheck.invoke()) {
        action.invoke()
    } else {
        WebLogger.logError("AccountManager is not enabled")
        default
    }
}
