/*
 * Reconciles the SDK's own account list with the accounts an AccountProvider holds, and returns
 * the list to use. When the provider has accounts the internal list lacks, or has more of them,
 * those accounts are synced in and returned. When only the internal list has entries, it is saved
 * to the provider, on the executor if one is given. With equal counts, or fewer provider accounts,
 * changed entries are saved again and the internal list is returned.
 */
package com.vk.accountmanager.domain.interactor

import app.accounts.AccountProvider
import app.accounts.AccountSyncListener
import app.accounts.AuthDataProvider
import app.accounts.AuthDataProvider.AuthDataInternal
import com.vk.accountmanager.data.AccountManagerData
import com.vk.accountmanager.data.convertAccountDataList
import com.vk.accountmanager.data.convertSdkAccounts
import com.vk.auth.exchangetoken.ExchangeTokenProvider
import credentials.AccessCredentials
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import stat.SessionStatInteractor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

internal class VkAuthSyncInteractor(
    private val authDataSource: AccountProvider?,
    private val syncAction: AccountSyncListener,
    private val sessionStatInteractor: SessionStatInteractor,
    private val exchangeTokenRepository: ExchangeTokenProvider?
) : AuthDataProvider {
    /**
     * Makes the TOKEN_RELOAD_FROM_AM funnel event fire at most once per interactor, even across
     * threads.
     */
    private val tokenReloadTracked by lazy { AtomicBoolean(false) }

    override fun loadAuthData(
        authDataInternal: ArrayList<AuthDataInternal>,
        executor: ExecutorService?,
    ): List<AccessCredentials> {
        // A null provider or a null account list leaves nothing to reconcile, so an empty list is
        // returned; provider accounts are first sorted with the WebRequestQueue comparator.
        val authDataExternal = authDataSource?.getAccounts()?.sortedWith(WebRequestQueue()) ?: return emptyList()
        when {
            authDataInternal.isEmpty() && authDataExternal.isEmpty() -> return emptyList()

            authDataInternal.isEmpty() && authDataExternal.isNotEmpty() -> {
                syncAction.syncAccounts(authDataExternal)
                if (tokenReloadTracked.compareAndSet(false, true)) {
                    RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.TOKEN_RELOAD_FROM_AM)
                }
                return authDataExternal.convertAccountDataList()
            }

            authDataExternal.isEmpty() && authDataInternal.isNotEmpty() -> {
                // Without an executor, the save runs on the caller's thread before the method
                // returns.
                executor?.execute { saveAccounts(authDataInternal) } ?: saveAccounts(authDataInternal)
                return authDataInternal.convertSdkAccounts()
            }
        }
        // A size mismatch is logged with the current thread's stack trace, cut to at most 2000
        // characters.
        if (authDataInternal.size != authDataExternal.size) {
            val error = RuntimeException()
            error.stackTrace = Thread.currentThread().stackTrace
            val stack = error.stackTraceToString()
            sessionStatInteractor.track(
                mapOf(
                    "action" to "AccountManager authDataInternal.size != authDataExternal.size",
                    "stacktrace" to stack.substring(0, min(stack.length, 2000))
                )
            )
        }
        // Example: 2 internal and 3 provider accounts means the provider list wins; 3 internal and
        // 2 provider accounts fall through to the per-user comparison.
        if (authDataExternal.size > authDataInternal.size) {
            syncAction.syncAccounts(authDataExternal)
            if (tokenReloadTracked.compareAndSet(false, true)) {
                RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.TOKEN_RELOAD_FROM_AM)
            }
            return authDataExternal.convertAccountDataList()
        }
        // Re-save each internal account whose stored copy differs for the same user
        for (data in authDataInternal) {
            for (dataExternal in authDataExternal) {
                // Entries pair up by user id. A change in username, token or ordinal saves only
                // that internal entry, and a user listed twice by the provider can be saved twice.
                if (data.credentials.userId == dataExternal.uid &&
                    (data.username != dataExternal.username || data.credentials.accessToken != dataExternal.accessToken || data.ordinal != dataExternal.ordinal
                            )
                ) {
                    executor?.execute { saveAccounts(listOf(data)) } ?: saveAccounts(listOf(data))
                }
            }
        }
        // Internal accounts with no provider match are returned without being saved.
        return authDataInternal.convertSdkAccounts()
    }

    fun saveAccounts(authDataInternal: List<AuthDataInternal>) {
        val data = authDataInternal.map {
            // A missing repository or a missing token leaves exchangeToken empty.
            AccountManagerData(
                uid = it.credentials.userId,
                username = it.username,
                accessToken = it.credentials.accessToken,
                secret = it.credentials.secret,
                expiresInSec = it.credentials.expiresInSec,
                trustedHash = it.trustedHash,
                createdMs = it.credentials.createdMs,
                ordinal = it.ordinal,
                exchangeToken = exchangeTokenRepository?.getExchangeToken(it.credentials.userId).orEmpty(),
                accountProfileType = it.accountProfileType,
                masterAccountId = it.masterAccountId
            )
        }

        data.forEach {
            // Each record is handed to the provider through getAccount and the result is
            // discarded; with no provider, nothing is written.
            authDataSource?.getAccount(it)
        }
    }
}
