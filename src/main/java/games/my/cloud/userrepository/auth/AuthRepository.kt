/*
 * Declares the sign-in contract: login state and access token, the SDK code exchange, the TV
 * QR-code sign-in steps and logout, plus shared key and tab-name constants.
 */
package games.my.cloud.userrepository.auth

interface AuthRepository {

    val isAuthorized: Boolean

    val authToken: String

    val authTokenResult: Result<String>

    suspend fun authSDK(code: String?)

    /**
     * Comes first in TV sign-in; its pull token is what checkQRCodeIsVerifiedForTV polls with.
     */
    suspend fun getAuthCodeForTV(): AuthTVInitRepo

    suspend fun checkTVCode(code: String)

    suspend fun checkQRCodeIsVerifiedForTV(pullToken: String): Boolean

    fun logout()

    companion object {
        const val AUTH_CODE = "AUTH_CODE"
        const val DESTINATION = "DESTINATION"
        const val HOME_TAB_NAME = "home"
        const val CLOUD_TAB_NAME = "cloud"
        const val LIVE_TAB_NAME = "live"
        const val CHAT_TAB_NAME = "chat"
        const val PROFILE_TAB_NAME = "profile"
        const val TABS_NAMES = "TABS_NAMES"

        const val USER_ID = "user_id"
    }
}
