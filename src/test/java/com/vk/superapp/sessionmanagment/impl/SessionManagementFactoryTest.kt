/*
 * Exercises SessionManagementFactory end to end against Robolectric's shared preferences and
 * SQLite. Each call to open builds a fresh session management; two of its three executors run
 * tasks inline on the calling thread, and reading through a new instance shows what was stored
 * rather than what the first instance held. The first test stores a main and a linked account and
 * checks that neither preferences file holds a token in clear; the second plants a row in the old
 * sessions database and checks it is moved into the store on first read.
 */
package com.vk.superapp.sessionmanagment.impl

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.verification.method_selection.impl.GamesPayload
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.impl.data.source.EncryptedAliasesDbHelper
import com.vk.superapp.sessionmanagment.impl.data.source.PasswordCheckData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sessions.SessionComponent
import stat.SessionStatInteractor
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagementFactoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stats = object : SessionStatInteractor {
        override fun track(params: Map<String, String>) = Unit
    }
    /**
     * Runs each task at once on the caller's thread, so work handed to it is done when the call
     * returns.
     */
    private val direct = Executor { it.run() }

    /**
     * The second feature flag is the one the encrypted argument sets; with false the test expects
     * a store that holds none of the encrypted sessions.
     */
    private fun open(encrypted: Boolean) = SessionManagementFactory.createSessionManagement(
        context,
        SessionManagementFactory.SessionExecutors({ direct }, { direct }, { Executors.newSingleThreadExecutor() }),
        SessionManagementFactory.FeatureFlags({ true }, { encrypted }),
        stats
    )

    @Test
    fun sessionIsStoredEncryptedAndReadBackByTheNextFactory() {
        // Main account 42 with a token living 3600 seconds, created at 1000 ms; the linked account
        // 7 carries the main account's id 42 as its last argument.
        val main = AccountGroup.MainAccount(
            AccessToken("secret-token", 3600, 1000L, null), UserData(UserId(42L), AccountProfileType.NORMAL)
        )
        val linked = AccountGroup.MainAccount.LinkedAccount(
            AccessToken("linked-token", 0, 2000L, null), UserData(UserId(7L), AccountProfileType.NORMAL), UserId(42L)
        )
        open(encrypted = true).coordinator.addAccount(main, listOf(linked), true)

        // A second factory instance reads the sessions, so they come from storage and not from the
        // instance that wrote them.
        val repository = open(encrypted = true).sessionRepository
        // Both accounts come back as plain Account2 entries, main first, then linked.
        assertEquals(
            listOf(
                AccountGroup.Account2(main.accessToken, main.userData),
                AccountGroup.Account2(linked.accessToken, linked.userData)
            ),
            repository.getSessions()
        )
        assertEquals(UserId(42L).value, repository.getUserId().value)
        // Dumps both preference files to text so their raw stored values can be searched for the
        // token.
        val files = listOf("session_management", "plain_session_management").map {
            context.getSharedPreferences(it, Context.MODE_PRIVATE).all.toString()
        }
        // The main token must not appear in clear in either file; the assertion message lists both
        // dumps.
        assertFalse(files.toString(), files.any { it.contains("secret-token") })
        // the plain store is another file
        assertEquals(emptyList<AccountGroup>(), open(encrypted = false).sessionRepository.getSessions())
        // a removed session leaves the cache and the store
        (repository as SessionComponent.SessionWriter).removeSession(AccountGroup.Account2(linked.accessToken, linked.userData))
        // Only the main account is left after the linked one is removed.
        val left = listOf(AccountGroup.Account2(main.accessToken, main.userData))
        assertEquals(left, repository.getSessions())
        assertEquals(left, open(encrypted = true).sessionRepository.getSessions())
    }

    @Test
    fun oldDatabaseSessionMovesIntoTheStore() {
        // a session of the old sessions database, its token encrypted under the user's alias
        val key = GamesPayload(EncryptedAliasesDbHelper(context, "keystorage.vk.db", null, 1), stats).keyFor("5_AT")
        // Initialising for encryption without an IV lets the cipher choose a random one, which is
        // then read back from cipher.iv.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        // The stored value is the Base64 IV, a colon, then the Base64 ciphertext, both without
        // line breaks.
        val value = Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + ":" +
            Base64.encodeToString(cipher.doFinal("old-token".toByteArray()), Base64.NO_WRAP)
        // Inserts user 5 with profile type 0, the encrypted value, 0 seconds of expiry and
        // creation time 3000 ms.
        PasswordCheckData(context, "Sessions.db", null, 1).writableDatabase.execSQL(
            "INSERT INTO sessions_authorized(userId, profileType, value, expiresInSec, createdMs) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(5L, 0, value, 0, 3000L)
        )
        // Profile type 0 in the row is expected to read back as NORMAL, and the decrypted value as
        // "old-token".
        val session = AccountGroup.Account2(AccessToken("old-token", 0, 3000L, null), UserData(UserId(5L), AccountProfileType.NORMAL))
        assertEquals(listOf(session), open(encrypted = true).sessionRepository.getSessions())

        // the first read wrote it to the store, which keeps it once the old database is gone
        context.deleteDatabase("Sessions.db")
        assertEquals(listOf(session), open(encrypted = true).sessionRepository.getSessions())
    }
}
