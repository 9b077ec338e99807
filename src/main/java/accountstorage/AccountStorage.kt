package accountstorage

import account.AuthAccount
import com.vk.dto.common.id.UserId

/**
 * The accounts the account manager keeps on the device.
 */
interface AccountStorage {
    fun getAccounts(): List<AuthAccount>

    fun removeAccount(userId: UserId)
}
