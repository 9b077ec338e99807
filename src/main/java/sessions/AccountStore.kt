package sessions

import accounts.AccountGroup

/** Where accounts taken over from the system account manager are stored as sessions. */
interface AccountStore {
    /** Stores [account] with its [linkedAccounts]; [isCurrent] makes it the signed-in one. */
    fun addAccount(account: AccountGroup.MainAccount, linkedAccounts: List<AccountGroup.MainAccount.LinkedAccount>, isCurrent: Boolean)
}
