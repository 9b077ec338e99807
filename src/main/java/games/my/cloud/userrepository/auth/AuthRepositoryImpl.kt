/*
 * Implements sign-in over CloudApi, AuthPrefs and AuthWorkflow. Login state, the access token and
 * logout go through the workflow, while the SDK path exchanges a code for tokens and writes them
 * into the preferences. TV sign-in runs in order: getAuthCodeForTV fetches a QR code and pull
 * token for this device, checkQRCodeIsVerifiedForTV polls with that token and on success hands the
 * returned code to the workflow, and checkTVCode lets a signed-in user confirm a code.
 */
package games.my.cloud.userrepository.auth

import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.authprefs.AuthPrefs
import games.my.cloud.base.CloudGamesException
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.AccessTokenRequest
import games.my.cloud.remotedata.dto.AuthTVApiRequest
import games.my.cloud.remotedata.dto.AuthTVInitRequest
import games.my.cloud.remotedata.dto.AuthTVVerifyRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import dagger.Lazy
import retrofit2.HttpException

internal class AuthRepositoryImpl(
    private val cloudApi: CloudApi,
    private val authPreferences: AuthPrefs,
    private val deviceIdLazy: Lazy<DeviceId>,
    private val authWorkflow: AuthWorkflow,
) : AuthRepository {

    override val isAuthorized: Boolean
        get() = authWorkflow.isLoggedIn

    override suspend fun checkQRCodeIsVerifiedForTV(pullToken: String): Boolean {
        // A status other than "ok", a missing code, an HTTP 400 or a non-HTTP error all give
        // false. Any other HTTP status throws, and a cancellation is rethrown.
        return runCatching {
            val response = cloudApi.verifyTvForward(AuthTVVerifyRequest(pullToken))
            if (response.status != "ok") {
                return@runCatching false
            }

            val code = response.oauth2Code
            if (code.isNullOrEmpty()) {
                return@runCatching false
            }

            // A failure inside sendCode also lands in getOrElse, so it maps to false or throws by
            // the same rules as the request.
            authByCode(code)
            true
        }.getOrElse { error ->
            when {
                error is CancellationException -> throw error
                error is HttpException && error.code() != 400 -> throw CloudGamesException("Failed to get auth info")
                else -> false
            }
        }
    }

    private suspend fun authByCode(code: String) {
        // sendCode runs on the IO dispatcher, so the caller's thread is not blocked while it
        // works.
        withContext(Dispatchers.IO) {
            authWorkflow.sendCode(code)
        }
    }

    override fun logout() {
        // Only the workflow's token refresh is cancelled; nothing in authPreferences is cleared
        // here.
        authWorkflow.cancelRefresh()
    }

    /**
     * Throws when the workflow has no token info or its accessToken is null.
     */
    override val authToken: String
        get() = authWorkflow.getTokenInfo()?.accessToken
            ?: throw CloudGamesException("Restricted for non-authorized users")

    override val authTokenResult: Result<String>
        get() = runCatching { authToken }

    override suspend fun authSDK(code: String?) {
        // A null or empty code fails before any network call.
        if (code.isNullOrEmpty()) {
            throw CloudGamesException("Error accessing auth code")
        }

        val accessTokenResponse = cloudApi.requestAccessToken(AccessTokenRequest(code))
        authPreferences.setAccessToken(accessTokenResponse.accessToken)
        authPreferences.refreshToken = accessTokenResponse.refreshToken
        // expiresIn is in seconds: 3600 gives now plus 3,600,000 ms; a null value gives an expiry
        // equal to now.
        authPreferences.accessExpiry =
            System.currentTimeMillis() + ((accessTokenResponse.expiresIn
                ?: 0L) * 1000)
        // The answer names no user: the session is stored under an empty user id, last, so that the
        // stored tokens read back whole, expiry included, and sign the workflow in.
        authPreferences.setUserId("")
    }

    override suspend fun getAuthCodeForTV(): AuthTVInitRepo {
        // The DeviceId dependency is created lazily, at the first call here.
        val deviceId = deviceIdLazy.get().getFirstNotNull()
        val response = cloudApi.initTvAuth(AuthTVInitRequest(deviceId))

        // Either field empty is an error; after this check, orEmpty only serves the non-null
        // types.
        if (response.qrCode.isNullOrEmpty() || response.pullToken.isNullOrEmpty()) {
            throw CloudGamesException("Auth Error")
        }

        return AuthTVInitRepo(
            qrCode = response.qrCode.orEmpty(),
            pullToken = response.pullToken.orEmpty(),
        )
    }

    override suspend fun checkTVCode(code: String) {
        // The login check comes before reading the token, so a signed-out user gets this error
        // rather than the one from authToken.
        if (isAuthorized.not()) {
            throw CloudGamesException("Restricted for non-authorized users")
        }

        val token = authToken
        // The server's answer is discarded and any failure is swallowed, so this returns normally
        // whether or not the code was accepted.
        runCatching {
            cloudApi.verifyTvAuth(token, AuthTVApiRequest(code))
        }
    }

    private companion object {
        // Single-permit semaphore; not referenced by any member.
        private val semaphore = Semaphore(1)
    }
}
