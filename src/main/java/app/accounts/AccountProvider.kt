package app.accounts

import android.accounts.Account
import android.content.Context
import com.vk.accountmanager.data.AccountManagerData
import com.vk.dto.common.id.UserId
import errors.JalsaVelException

/**
 * Read-only access to the platform AccountManager, with a NO_OP default where none is available.
 */
interface AccountProvider {
    fun getAccounts(): List<AccountManagerData>
    fun findAccountData(userId: UserId): AccountManagerData?
    fun hasAccount(userId: UserId): Boolean
    fun getAccount(data: AccountManagerData): Account?
    fun getLegacyAccount(data: AccountManagerData): Account?
    fun getContext(): Context
    fun logError(message: String?, exception: Exception?)
    
    object Defaults {
        /**
         * No-operation account provider that returns empty results; getContext throws.
         */
        val NO_OP = object : AccountProvider {
            override fun getAccounts(): List<AccountManagerData> = emptyList()
            override fun findAccountData(userId: UserId): AccountManagerData? = null
            // Consistent with findAccountData returning null: NO_OP never knows any user id.
            override fun hasAccount(userId: UserId): Boolean = false
            override fun getAccount(data: AccountManagerData): Account? = null
            override fun getLegacyAccount(data: AccountManagerData): Account? = null
            // Calling getContext through NO_OP always throws JalsaVelException with code 0, so
            // code holding only this provider cannot obtain a Context.
            override fun getContext(): Context = throw JalsaVelException("AccountManager is not implemented in the current app", 0)
            override fun logError(message: String?, exception: Exception?) { /* no-op */ }
        }
    }
}
