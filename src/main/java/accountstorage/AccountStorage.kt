package accountstorage

import account.AuthAccount
import accounts.AccountGroup
import com.vk.dto.common.id.UserId

/**
 * The accounts the account manager keeps on the device.
 */
interface AccountStorage {
    fun getAccounts(): List<AuthAccount>

    fun removeAccount(userId: UserId)

    /** Keeps [group]; [isCurrent] makes it the signed-in one. */
    fun addAccountGroup(group: AccountGroup, isCurrent: Boolean)
}
