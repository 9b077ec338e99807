/*
 * Keeps authentication tokens in a preference store named "authPrefs" and exposes them as one
 * TokenInfo value and as a StateFlow of it. Each setter writes a single key. A change listener
 * registered at construction re-reads tokenInfo into the flow after stored values change, so
 * collectors see new values without polling. The flow starts from whatever is already stored.
 */
package games.my.cloud.authprefs

import games.my.cloud.authflow.AuthWorkflow.TokenInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import preferences.PreferenceFactory

internal class AuthPreferencesImpl(
    preferenceFabric: PreferenceFactory,
) : AuthPrefs {

    /**
     * All keys used below live in this one named store, so clear() wipes every token field
     * together.
     */
    private val prefs = preferenceFabric.getPreference("authPrefs")

    init {
        // Re-read the stored token info on every preference change
        prefs.addOnChangeListener {
            // The current flow value is ignored; the whole TokenInfo is rebuilt from storage.
            tokenInfoFlow.update { tokenInfo }
        }
    }

    override val tokenInfoFlow = MutableStateFlow(tokenInfo)

    override fun setAccessToken(value: String?) {
        prefs.setString("KEY_ACCESS_TOKEN", value)
    }

    override var accessExpiry: Long?
        get() = prefs.getLong("KEY_ACCESS_TOKEN_EXPIRED", 0L).takeIf { it != 0L }
        set(value) = prefs.setLong(value, "KEY_ACCESS_TOKEN_EXPIRED")
    override var refreshToken: String?
        get() = prefs.getString("KEY_REFRESH_TOKEN")
        set(value) = prefs.setString("KEY_REFRESH_TOKEN", value)

    override fun setRefreshExpiry(value: Long?) {
        prefs.setLong(value, "KEY_REFRESH_TOKEN_EXPIRED")
    }

    override fun setUserId(userId: String) {
        prefs.setString("KEY_USER_ID", userId)
    }

    override fun clear() {
        prefs.clear()
    }

    /**
     * Returns null when the user id, the access token or the refresh token is missing. For
     * example, with only KEY_USER_ID and KEY_ACCESS_TOKEN stored, the refresh-token lookup hits
     * return null. Expiry values are read without this check.
     */
    override val tokenInfo: TokenInfo?
        get() {
            return TokenInfo(
                userId = prefs.getString("KEY_USER_ID") ?: return null,
                accessToken = prefs.getString("KEY_ACCESS_TOKEN") ?: return null,
                accessTokenExpiresIn = prefs.getLong("KEY_ACCESS_TOKEN_EXPIRED"),
                refreshToken = prefs.getString("KEY_REFRESH_TOKEN") ?: return null,
                refreshTokenExpiresIn = prefs.getLong("KEY_REFRESH_TOKEN_EXPIRED")
            )
        }
}
