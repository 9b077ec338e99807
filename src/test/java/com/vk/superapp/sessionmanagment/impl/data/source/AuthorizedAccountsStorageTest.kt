/*
 * Checks AuthorizedAccountsStorage over a SharedPreferences file: a replaceAll followed by a load
 * from a new storage on the same file returns the same tokens, user ids and order, and an
 * unparsable stored value yields an empty list and exactly one tracked stat event.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccessToken
import accounts.AccountGroup.Account2
import accounts.UserData
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stat.SessionStatInteractor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizedAccountsStorageTest {

    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("session_management_unencrypted", Context.MODE_PRIVATE)
    /**
     * Collects every params map the storage hands to the stat interactor, in order.
     */
    private val tracked = mutableListOf<Map<String, String>>()
    private val storage = AuthorizedAccountsStorage(prefs, object : SessionStatInteractor {
        override fun track(params: Map<String, String>) {
            tracked += params
        }
    })

    @Test
    fun sessionsAreStoredAndReadBack() {
        // The first session carries a webview token and a 3600-second lifetime, the second
        // neither, so both shapes are written and read.
        val sessions = listOf(
            Account2(
                AccessToken("token-1", 3600, 1000L, AccessToken.WebviewToken("w", "r", 10, 20)),
                UserData(UserId(42L), AccountProfileType.NORMAL)
            ),
            Account2(AccessToken("token-2", 0, 2000L, null), UserData(UserId(7L), AccountProfileType.NORMAL))
        )
        storage.replaceAll(sessions)

        // A new storage on the same preferences proves the sessions came from the file; it reuses
        // the first storage's stat interactor.
        val read = AuthorizedAccountsStorage(prefs, storage.statInteractor).loadAccounts()
        assertEquals(listOf("token-1", "token-2"), read.map { it.accessToken.value })
        assertEquals(listOf(42L, 7L), read.map { it.userData.userId.value })
        // The whole first token, webview token included, must survive the round trip, not only its
        // value string.
        assertEquals(sessions[0].accessToken, read[0].accessToken)
    }

    @Test
    fun unreadableStoreGivesNoSessionsAndIsTracked() {
        // Writes a truncated JSON array under the key "authorized"; commit() writes at once, so
        // the load below sees it.
        prefs.edit().putString("authorized", "[{\"accessToken\":").commit()
        assertEquals(emptyList<Account2>(), storage.loadAccounts())
        // single() fails on zero or on several events, so exactly one must be tracked, with action
        // "NE_read_all".
        assertEquals("NE_read_all", tracked.single()["action"])
    }
}
