/*
 * Stores each app session as a system account of the app's declared type, with every session field
 * written as a string into that account's user data under the companion's keys. readData turns
 * those strings back into AccountManagerData and skips accounts lacking a numeric uid or an access
 * token. Writers first look the user up by stored uid, so saving a session for a known user
 * overwrites that account instead of adding another. When no account type is resolved, lookups
 * return empty lists, null or false and nothing is written.
 */
package com.vk.accountmanager.data

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import app.accounts.AccountProvider
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

/** The storage the encryption decorator writes through: the app's accounts in the system account manager. */
typealias AccountManagerStorage = AccountManagerRepositoryImpl

/**
 * The app's sessions as accounts of the system account manager, of the type the app declares in its
 * meta-data (AccountLoader); each account keeps one session in its user data. Without a declared type
 * there are no accounts.
 */
class AccountManagerRepositoryImpl(context: Context) : AccountProvider {

    @JvmField
    val context: Context = context.applicationContext

    /**
     * Computed once, on first access, then reused by every method below.
     */
    private val accountType: String? by lazy(AccountLoader(this))

    /**
     * Fetched from the application context on each use rather than held in a field.
     */
    private val accountManager: AccountManager
        get() = AccountManager.get(context)

    override fun getAccounts(): List<AccountManagerData> {
        val type = accountType ?: return emptyList()
        // mapNotNull drops accounts whose user data does not form a session.
        return accountManager.getAccountsByType(type).mapNotNull(::readData)
    }

    /**
     * Reads every account's full data to compare uids, while hasAccount and the writers check only
     * the stored uid entry.
     */
    override fun findAccountData(userId: UserId): AccountManagerData? = getAccounts().firstOrNull { it.uid == userId }

    override fun hasAccount(userId: UserId): Boolean = findSystemAccount(userId) != null

    /** Adds the session as an account, or writes it over the user's account if there is one. */
    override fun getAccount(data: AccountManagerData): Account? {
        val type = accountType ?: return null
        findSystemAccount(data.uid)?.let { existing ->
            write(existing, data)
            return existing
        }
        // The account is named after the username, or after the uid when the username is empty;
        // uid 42 with no username gives the name "42".
        val account = Account(data.username.ifEmpty { data.uid.value.toString() }, type)
        // If the system refuses to add the account, for instance because one with that name and
        // type already exists, nothing is written and null is returned.
        if (!accountManager.addAccountExplicitly(account, null, null)) return null
        write(account, data)
        return account
    }

    /** Writes the session over the user's account; null when the user has none. */
    override fun getLegacyAccount(data: AccountManagerData): Account? =
        findSystemAccount(data.uid)?.also { write(it, data) }

    override fun getContext(): Context = context

    override fun logError(message: String?, exception: Exception?) {
        WebLogger.logErrorWithCause(message.orEmpty(), exception)
    }

    private fun findSystemAccount(userId: UserId): Account? {
        val type = accountType ?: return null
        // Matches on the uid stored in user data, not on the account name; accounts whose uid is
        // missing or not a number never match.
        return accountManager.getAccountsByType(type).firstOrNull { accountManager.getUserData(it, KEY_UID)?.toLongOrNull() == userId.value }
    }

    private fun write(account: Account, data: AccountManagerData) {
        val bundle = toBundle(data)
        // Keys whose value is null, such as an absent secret or master account id, are still
        // passed on as null rather than skipped.
        bundle.keySet().forEach { accountManager.setUserData(account, it, bundle.getString(it)) }
    }

    private fun readData(account: Account): AccountManagerData? {
        fun get(key: String): String? = accountManager.getUserData(account, key)
        // Without a numeric uid or an access token the account reads as null; other missing
        // numbers fall back to 0 and the profile type to NORMAL.
        val uid = get(KEY_UID)?.toLongOrNull() ?: return null
        return AccountManagerData(
            uid = UserId(uid),
            username = account.name,
            accessToken = get(KEY_ACCESS_TOKEN) ?: return null,
            secret = get(KEY_SECRET),
            expiresInSec = get(KEY_EXPIRES_IN)?.toIntOrNull() ?: 0,
            trustedHash = get(KEY_TRUSTED_HASH),
            createdMs = get(KEY_CREATED_MS)?.toLongOrNull() ?: 0L,
            ordinal = get(KEY_ORDINAL)?.toIntOrNull() ?: 0,
            exchangeToken = get(KEY_EXCHANGE_TOKEN).orEmpty(),
            accountProfileType = AccountProfileType.a(get(KEY_PROFILE_TYPE)?.toIntOrNull()) ?: AccountProfileType.NORMAL,
            masterAccountId = get(KEY_MASTER_ACCOUNT_ID)?.toLongOrNull()?.let(::UserId)
        )
    }

    /**
     * Every field is stored as a string, numbers in decimal and the profile type as its code, so
     * readData has to parse each one back.
     */
    private fun toBundle(data: AccountManagerData) = Bundle().apply {
        putString(KEY_UID, data.uid.value.toString())
        putString(KEY_ACCESS_TOKEN, data.accessToken)
        putString(KEY_SECRET, data.secret)
        putString(KEY_EXPIRES_IN, data.expiresInSec.toString())
        putString(KEY_TRUSTED_HASH, data.trustedHash)
        putString(KEY_CREATED_MS, data.createdMs.toString())
        putString(KEY_ORDINAL, data.ordinal.toString())
        putString(KEY_EXCHANGE_TOKEN, data.exchangeToken)
        putString(KEY_PROFILE_TYPE, data.accountProfileType.code.toString())
        putString(KEY_MASTER_ACCOUNT_ID, data.masterAccountId?.value?.toString())
    }

    private companion object {
        const val KEY_UID = "uid"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_SECRET = "secret"
        const val KEY_EXPIRES_IN = "expires_in"
        const val KEY_TRUSTED_HASH = "trusted_hash"
        const val KEY_CREATED_MS = "created_ms"
        const val KEY_ORDINAL = "ordinal"
        const val KEY_EXCHANGE_TOKEN = "exchange_token"
        const val KEY_PROFILE_TYPE = "profile_type"
        const val KEY_MASTER_ACCOUNT_ID = "master_account_id"
    }
}
