/*
 * Declares a contract that turns a list of AuthDataInternal records, optionally with an executor,
 * into AccessCredentials. AuthDataInternal groups one account's credentials with its username,
 * optional hash, ordinal, profile type and optional master account id.
 */
package app.accounts

import com.vk.api.sdk.auth.AccountProfileType
import credentials.AccessCredentials
import com.vk.dto.common.id.UserId
import java.util.concurrent.ExecutorService

interface AuthDataProvider {
    /**
     * The executor is nullable, so an implementation has to cope with being handed none.
     */
    fun loadAuthData(
        list: ArrayList<AuthDataInternal>,
        executor: ExecutorService?
    ): List<AccessCredentials>

    data class AuthDataInternal(
        val credentials: AccessCredentials,
        val username: String,
        val trustedHash: String?,
        val ordinal: Int,
        val accountProfileType: AccountProfileType,
        val masterAccountId: UserId?
    ) {
        // trustedHash is always left empty when built from these values
        constructor(
            credentials: AccessCredentials,
            username: String,
            ordinal: Int,
            accountProfileType: AccountProfileType,
            masterAccountId: UserId?
        ) : this(credentials, username, null, ordinal, accountProfileType, masterAccountId)
    }
}
