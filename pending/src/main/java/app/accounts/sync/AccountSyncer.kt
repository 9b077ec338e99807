package app.accounts.sync

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import app.accounts.AccountSyncListener
import com.vk.accountmanager.data.a_2
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.api.sdk.d_2
import com.vk.auth.main.VkClientAuthLib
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

    /**
     * Network credentials are pushed before the tracker store is synced.
     */
    override fun syncAccounts(accounts: List<a_2>) {
        syncAccountsForNetwork(accounts)
        syncAccountsForTracker(accounts)
    }

    private fun syncAccountsForNetwork(accounts: List<a_2>) {
        // Sorted by h, largest first, before being converted to SDK credentials.
        val credentials = accounts.sortedWith(RecencyComparator())
            .map { d_2(it.e, it.g, it.a, it.c, it.d) }
        VK.e(credentials)
        SuperappApiCore.c().c().j(credentials)
    }

    private fun syncAccountsForTracker(accounts: List<a_2>) {
        // The tracker sync is skipped entirely unless VkClientAuthLib.p() is true.
        if (!VkClientAuthLib.p()) return

        // The account store is filled only when the session repository has no entries, so existing
        // sessions are never overwritten.
        if (sessionRepository.value.f().isEmpty()) {
            // Accounts with no k are kept as main accounts and stored with the NORMAL type
            // whatever their j is.
            val accountData = accounts
                .filter { it.j == AccountProfileType.NORMAL || it.k == null }
                .sortedWith(AccountOrder())
                .map { accountInfo ->
                    AccountGroup.MainAccount(
                        accessToken = AccessToken(accountInfo.c, accountInfo.e, accountInfo.g, null),
                        userData = UserData(accountInfo.a, AccountProfileType.NORMAL)
                    )
                }

            for (parentAccount in accountData) {
                // Non-NORMAL accounts whose k matches no main account's user id are not stored.
                val linkedChildren = accounts
                    .filter { it.j != AccountProfileType.NORMAL && it.k?.value == parentAccount.userData.userId.value }
                    .mapNotNull { childInfo ->
                        val masterIdVal = childInfo.k ?: return@mapNotNull null
                        if (childInfo.j != AccountProfileType.NORMAL) {
                            AccountGroup.MainAccount.LinkedAccount(
                                accessToken = AccessToken(childInfo.c, childInfo.e, childInfo.g, null),
                                userData = UserData(childInfo.a, childInfo.j),
                                masterAccountId = masterIdVal
                            )
                        } else null
                    }

                accountStore.value.addAccount(parentAccount, linkedChildren, false)
            }
        }

        // Runs whether or not the store was filled, and passes credentials built from the session
        // repository, not from accounts.
        SuperappApiCore.c().c().j(com.vk.auth.multiaccount.b_2.d(sessionRepository.value.f()))
    }

    private class RecencyComparator : Comparator<a_2> {
        override fun compare(a: a_2, b: a_2): Int {
            return compareValues(b.h, a.h)
        }
    }
}
