/*
 * Pushes a list of accounts into the SDK and session layers. syncAccounts runs the network step
 * first, then the tracker step. The network step passes every token, highest ordinal first, to
 * VK.e and to the superapp credential list. The tracker step returns at once unless the sessions
 * manager is enabled. It only imports accounts into the account store while the session repository
 * is empty, then refreshes the superapp credentials from the stored sessions, replacing the list
 * the network step set.
 */
package app.accounts.sync

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import app.accounts.AccountSyncListener
import com.vk.accountmanager.data.AccountManagerData
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.api.sdk.VKApiCredentials
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.multiaccount.MultiaccountAccountUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import sessions.AccountStore

/**
 * Syncs stored accounts with the VK SDK credentials and the session store.
 */
class AccountSyncer(
    private val sessionRepository: Lazy<SessionReadOnlyRepository>,
    private val accountStore: Lazy<AccountStore>
) : AccountSyncListener {

    override fun syncAccounts(accounts: List<AccountManagerData>) {
        syncAccountsForNetwork(accounts)
        syncAccountsForTracker(accounts)
    }

    private fun syncAccountsForNetwork(accounts: List<AccountManagerData>) {
        // RecencyComparator sorts by descending ordinal, so ordinals 1, 3, 2 give tokens in the
        // order 3, 2, 1.
        val credentials = accounts.sortedWith(RecencyComparator())
            .map { VKApiCredentials(it.accessToken) }
        VK.e(credentials)
        SuperappApiCore.getApiConfig().credentials().updateAccounts(credentials)
    }

    private fun syncAccountsForTracker(accounts: List<AccountManagerData>) {
        if (!VkClientAuthLib.sessionsManager().isEnabled) return

        // A non-empty repository skips the import, so existing sessions are never added twice.
        if (sessionRepository.value.getSessions().isEmpty()) {
            // Any account of NORMAL type or with no master id becomes a main account. A non-normal
            // account without a master is stored with NORMAL type. AccountOrder sorts these by
            // ascending ordinal.
            val accountData = accounts
                .filter { it.accountProfileType == AccountProfileType.NORMAL || it.masterAccountId == null }
                .sortedWith(AccountOrder())
                .map { accountInfo ->
                    AccountGroup.MainAccount(
                        accessToken = AccessToken(accountInfo.accessToken, accountInfo.expiresInSec, accountInfo.createdMs, null),
                        userData = UserData(accountInfo.uid, AccountProfileType.NORMAL)
                    )
                }

            for (parentAccount in accountData) {
                // Children are the non-normal accounts whose master id value equals the parent's
                // user id value. A child whose master is not among the main accounts is never
                // stored.
                val linkedChildren = accounts
                    .filter { it.accountProfileType != AccountProfileType.NORMAL && it.masterAccountId?.value == parentAccount.userData.userId.value }
                    .mapNotNull { childInfo ->
                        val masterIdVal = childInfo.masterAccountId ?: return@mapNotNull null
                        if (childInfo.accountProfileType != AccountProfileType.NORMAL) {
                            // Children keep their own profile type and master id, unlike main
                            // accounts, which are always stored as NORMAL.
                            AccountGroup.MainAccount.LinkedAccount(
                                accessToken = AccessToken(childInfo.accessToken, childInfo.expiresInSec, childInfo.createdMs, null),
                                userData = UserData(childInfo.uid, childInfo.accountProfileType),
                                masterAccountId = masterIdVal
                            )
                        } else null
                    }

                accountStore.value.addAccount(parentAccount, linkedChildren, false)
            }
        }

        // This runs even when the import was skipped, so credentials always follow the
        // repository's sessions rather than the accounts argument.
        SuperappApiCore.getApiConfig().credentials().updateAccounts(MultiaccountAccountUtils.credentialsOf(sessionRepository.value.getSessions()))
    }

    private class RecencyComparator : Comparator<AccountManagerData> {
        override fun compare(a: AccountManagerData, b: AccountManagerData): Int {
            return compareValues(b.ordinal, a.ordinal)
        }
    }

    /** Main accounts are stored in their ordinal order. */
    private class AccountOrder : Comparator<AccountManagerData> {
        override fun compare(a: AccountManagerData, b: AccountManagerData): Int = compareValues(a.ordinal, b.ordinal)
    }
}
