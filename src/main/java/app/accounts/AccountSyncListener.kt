package app.accounts

import com.vk.accountmanager.data.AccountManagerData

/** Takes over the accounts found in the system account manager as the app's own sessions. */
interface AccountSyncListener {

    fun syncAccounts(accounts: List<AccountManagerData>)
}
