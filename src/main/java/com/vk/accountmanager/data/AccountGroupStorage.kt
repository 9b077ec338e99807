/*
 * Keeps the device's signed-in account groups as one JSON array in private preferences and passes
 * system-account lookups and saves to the given AccountProvider. Each list change reads the whole
 * array, edits it and writes it all back, so those methods are synchronized to stop such steps
 * interleaving within one instance.
 */
package com.vk.accountmanager.data

import account.AuthAccount
import accounts.AccountGroup
import accountstorage.AccountStorage
import android.content.Context
import app.accounts.AccountProvider
import com.vk.dto.common.id.UserId
import org.json.JSONArray

/**
 * The accounts signed in on the device, kept as their groups' JSON in the app's preferences; the
 * current one first. Their system accounts are kept by [systemAccounts].
 */
internal class AccountGroupStorage(context: Context, private val systemAccounts: AccountProvider) : AccountStorage {

    private val prefs = context.getSharedPreferences("vk_account_groups", Context.MODE_PRIVATE)

    @Synchronized
    override fun getAccounts(): List<AuthAccount> = read().map {
        AuthAccount(it.accessToken.value, null, it.userData.userId, it.accessToken.expiresInSec)
    }

    @Synchronized
    override fun removeAccount(userId: UserId) = write(read().filter { it.userData.userId != userId })

    @Synchronized
    override fun addAccountGroup(group: AccountGroup, isCurrent: Boolean) {
        // A user appears at most once: a group for a user already listed replaces that user's old
        // entry rather than adding a second one.
        val others = read().filter { it.userData.userId != group.userData.userId }
        val added = AccountGroup.Account2(group.accessToken, group.userData)
        // A current group goes to the front and any other to the end; with [A, B] stored, adding B
        // as current gives [B, A].
        write(if (isCurrent) listOf(added) + others else others + added)
    }

    override fun find(userId: UserId): AccountManagerData? = systemAccounts.findAccountData(userId)

    override fun save(data: AccountManagerData) {
        // The account returned by getAccount is dropped; only the add-or-overwrite in the system
        // account manager matters here.
        systemAccounts.getAccount(data)
    }

    /**
     * A missing key reads as an empty array, so nothing stored yet means no accounts.
     */
    private fun read(): List<AccountGroup.Account2> =
        AccountGroup.Account2.parseAccounts(JSONArray(prefs.getString(KEY, "[]")))

    private fun write(accounts: List<AccountGroup.Account2>) {
        prefs.edit().putString(KEY, JSONArray(accounts.map { it.toJson() }).toString()).apply()
    }

    private companion object {
        const val KEY = "accounts"
    }
}
