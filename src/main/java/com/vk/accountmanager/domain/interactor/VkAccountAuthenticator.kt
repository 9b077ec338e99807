/*
 * Answers the system account manager for the app's account type. Only account removal is handled:
 * before allowing it, the session whose username equals the account's name is logged out through
 * the listener. Every other request gets an unsupported-operation error bundle, and token labels
 * are null.
 */
package com.vk.accountmanager.domain.interactor

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import app.accounts.AccountProvider
import app.accounts.LogoutListener

/**
 * The authenticator of the app's account type. Accounts are added by the sign-in sync, not from the
 * system settings; removing one there signs its user out of the app.
 */
class VkAccountAuthenticator(
    context: Context,
    private val repository: AccountProvider,
    private val logoutListener: LogoutListener
) : AbstractAccountAuthenticator(context) {

    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse?, account: Account): Bundle {
        // Matching is by account name, which the repository sets from the username; when no
        // session matches, removal is still allowed without any logout.
        repository.getAccounts().firstOrNull { it.username == account.name }?.let { logoutListener.logout(it.uid) }
        // True under KEY_BOOLEAN_RESULT lets the system go on and delete the account.
        return Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true) }
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle = unsupported()

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle = unsupported()

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle =
        unsupported()

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = unsupported()

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = unsupported()

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        unsupported()

    /**
     * An error code and message in place of a result mark the request as failed for the account
     * manager.
     */
    private fun unsupported() = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        putString(AccountManager.KEY_ERROR_MESSAGE, "unsupported")
    }
}
