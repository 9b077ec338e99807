/*
 * Writes every field of a TokenInfo through one preferences editor, under the same five key names
 * that AuthPreferencesImpl reads. A TokenInfo written this way can therefore be read back whole by
 * the tokenInfo getter.
 */
package games.my.cloud.authprefs

import games.my.cloud.authflow.AuthWorkflow.TokenInfo
import games.my.cloud.usecases.preferences.api.Preferences

private class TokenInfoBulkSetter(
    private val tokenInfo: TokenInfo
) : Function1<Preferences.PreferencesEditor, Unit> {
    override fun invoke(bulkSet: Preferences.PreferencesEditor) {
        bulkSet.setString("KEY_USER_ID", tokenInfo.userId)
        bulkSet.setString("KEY_ACCESS_TOKEN", tokenInfo.accessToken)
        bulkSet.setLong(tokenInfo.accessTokenExpiresIn, "KEY_ACCESS_TOKEN_EXPIRED")
        bulkSet.setString("KEY_REFRESH_TOKEN", tokenInfo.refreshToken)
        bulkSet.setLong(tokenInfo.refreshTokenExpiresIn, "KEY_REFRESH_TOKEN_EXPIRED")
    }
}
