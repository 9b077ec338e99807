package accountstorage

import account.AuthAccount
import accounts.AccountGroup
import com.vk.accountmanager.data.AccountManagerData
import com.vk.dto.common.id.UserId

/**
 * The accounts the account manager keeps on the device.
 */
interface AccountStorage {
    fun getAccounts(): List<AuthAccount>

    fun removeAccount(userId: UserId)

    /** Keeps [group]; [isCurrent] makes it the signed-in one. */
    fun addAccountGroup(group: AccountGroup, isCurrent: Boolean)

    /** The system account kept for [userId]; null when there is none. */
    fun find(userId: UserId): AccountManagerData?

    /** Keeps [data] as its user's system account, adding the account when the user has none. */
    fun save(data: AccountManagerData)
}
