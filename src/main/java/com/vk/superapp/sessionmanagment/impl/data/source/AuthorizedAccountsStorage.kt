/*
 * Stores accounts as one JSON array string under the "authorized" preference key, guarded by a
 * read-write lock. loadAccounts reads under the read lock; replaceAll takes the write lock and
 * hands off to saveAccounts, which takes no lock itself. Failures are logged and tracked through
 * statInteractor, and a failed load returns an empty list.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccountGroup.Account2
import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.vk.log.L
import org.json.JSONArray
import stat.SessionStatInteractor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

open class AuthorizedAccountsStorage(
    val prefs: SharedPreferences,
    val statInteractor: SessionStatInteractor
) {

    val lock = ReentrantReadWriteLock()

    fun loadAccounts(): List<Account2> = lock.read {
        return@read try {
            val accountsJson = prefs.getString("authorized", null)
            if (accountsJson.isNullOrEmpty()) {
                emptyList()
            } else {
                Account2.parseAccounts(JSONArray(accountsJson))
            }
        } catch (t: Throwable) {
            L.error(t, "NE_read_all")
            statInteractor.track(mapOf("action" to "NE_read_all", "stacktrace" to t.stackTraceToString()))
            emptyList()
        }
    }

    fun replaceAll(accounts: List<Account2>) {
        lock.write { saveAccounts("replace_all", accounts) }
    }

    @SuppressLint("ApplySharedPref")
    fun saveAccounts(tag: String, accounts: List<Account2>) {
        try {
            val accountsJson = accounts.fold(JSONArray()) { acc, account -> acc.put(account.toJson()) }
            // commit() writes synchronously, which the SuppressLint annotation permits; under
            // replaceAll this runs while the write lock is held.
            prefs.edit().putString("authorized", accountsJson.toString()).commit()
        } catch (t: Throwable) {
            // With tag "replace_all" the action becomes "NE_replace_all".
            L.error(t, "NE_$tag")
            statInteractor.track(mapOf("action" to "NE_$tag", "stacktrace" to t.stackTraceToString()))
        }
    }
}
