package games.my.cloud.authprefs

import games.my.cloud.authflow.AuthWorkflow.TokenInfo

interface AuthPrefs {
    val tokenInfo: TokenInfo?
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
