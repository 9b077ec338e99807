/*
 * Tests that VkAuthSyncInteractor mirrors sessions into Android's AccountManager under the account
 * type named in the app's meta-data, and reads them back for an app with no sessions of its own.
 * setUp gives the package a signature and sets that meta-data, and tearDown removes the keys the
 * tests set. Listener stubs record the synced accounts and hand out exchange tokens derived from
 * the user id.
 */
package com.vk.accountmanager

import android.accounts.AccountManager
import android.app.Application
import android.content.pm.Signature
import android.os.Bundle
import app.accounts.AccountSyncListener
import app.accounts.AuthDataProvider.AuthDataInternal
import com.vk.accountmanager.data.AccountManagerData
import com.vk.accountmanager.di.AccountManagerComponentImpl
import com.vk.accountmanager.domain.interactor.VkAuthSyncInteractor
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.exchangetoken.ExchangeTokenProvider
import com.vk.dto.common.id.UserId
import credentials.AccessCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stat.SessionStatInteractor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemAccountsTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val synced = mutableListOf<List<AccountManagerData>>()
    private lateinit var metaData: Bundle

    @Before
    fun setUp() {
        val packageInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        packageInfo.signatures = arrayOf(Signature("0a0b0c0d"))
        val applicationInfo = packageInfo.applicationInfo!!
        // The meta-data bundle may be null, so one is created and attached, and the account type
        // stored under com.vk.accountmanager.id is what accounts are saved with.
        metaData = applicationInfo.metaData ?: Bundle().also { applicationInfo.metaData = it }
        metaData.putString("com.vk.accountmanager.id", ACCOUNT_TYPE)
    }

    @After
    fun tearDown() {
        // The enabled flag is removed too, since the second test sets it.
        metaData.remove("com.vk.accountmanager.id")
        metaData.remove("com.vk.accountmanager.enabled")
    }

    private fun interactor(): VkAuthSyncInteractor = VkAuthSyncInteractor(
        AccountManagerComponentImpl(app).accountManagerRepository(),
        object : AccountSyncListener {
            override fun syncAccounts(accounts: List<AccountManagerData>) {
                synced += accounts
            }
        },
        object : SessionStatInteractor {
            override fun track(params: Map<String, String>) = Unit
        },
        object : ExchangeTokenProvider {
            // The exchange token is exchange- plus the user id, so user 5 gets exchange-5.
            override fun getExchangeToken(userId: UserId): String = "exchange-${userId.value}"
        }
    )

    /**
     * A session for user 5 whose email becomes the system account's name.
     */
    private val session = AuthDataInternal(
        AccessCredentials("token-5", "secret-5", UserId(5), 3600, 1_000L),
        "ann@example.org",
        0,
        AccountProfileType.NORMAL,
        null
    )

    @Test
    fun aSessionIsMirroredIntoTheSystemAccountsAndTakenBackFromThem() {
        interactor().saveAccounts(listOf(session))

        val systemAccounts = AccountManager.get(app).getAccountsByType(ACCOUNT_TYPE)
        // Exactly one system account exists, named by the session's email.
        assertEquals(listOf("ann@example.org"), systemAccounts.map { it.name })
        // The token is kept encrypted in the system's store.
        assertNotEquals("token-5", AccountManager.get(app).getUserData(systemAccounts.single(), "access_token"))

        // An app that lost its own sessions takes them back from the system accounts.
        val restored = interactor().loadAuthData(ArrayList(), null)

        // Restoring from an empty session list brings back credentials equal to those saved. The
        // listener is told of one account carrying its exchange token.
        assertEquals(listOf(AccessCredentials("token-5", "secret-5", UserId(5), 3600, 1_000L)), restored)
        assertEquals(listOf("exchange-5"), synced.single().map { it.exchangeToken })
    }

    @Test
    fun withTheAccountManagerDisabledNothingIsMirrored() {
        // Setting the enabled flag in meta-data to false turns mirroring off, so saving creates no
        // system account.
        metaData.putBoolean("com.vk.accountmanager.enabled", false)

        interactor().saveAccounts(listOf(session))

        assertTrue(AccountManager.get(app).getAccountsByType(ACCOUNT_TYPE).isEmpty())
    }

    private companion object {
        const val ACCOUNT_TYPE = "games.my.cloud.account"
    }
}
