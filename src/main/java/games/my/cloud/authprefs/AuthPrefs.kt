package games.my.cloud.authprefs

import games.my.cloud.authflow.AuthWorkflow.TokenInfo
import kotlinx.coroutines.flow.StateFlow

interface AuthPrefs {
    val tokenInfo: TokenInfo?
    /**
     * [tokenInfo], read again on each change of the stored values.
     */
    val tokenInfoFlow: StateFlow<TokenInfo?>
    fun setAccessToken(value: String?)
    var accessExpiry: Long?
    var refreshToken: String?
    fun setRefreshExpiry(value: Long?)
    fun setUserId(userId: String)
    /**
     * Wipes the whole preference store, not only the token keys.
     */
    fun clear()
}
