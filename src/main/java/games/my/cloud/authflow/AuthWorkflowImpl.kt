/*
 * Drives an OAuth sign-in and access-token refresh cycle, publishing progress as an AuthState flow
 * plus a loading flag. Tokens live in AuthPrefs, and the state is rebuilt from them at start,
 * after each refresh and in resume. A one-use secret in a separate preference ties signIn to the
 * attempt that tickCountDown opened. signIn checks that secret and hands the code to sendCode,
 * which exchanges it, stores the tokens and starts refreshWork. refreshWork waits as
 * softRefreshState dictates, refreshes, then reschedules itself; each new refresh job replaces the
 * previous one.
 */
package games.my.cloud.authflow

import extauth.ExtAuthApi
import games.my.cloud.authprefs.AuthPrefs
import games.my.cloud.remotedata.AuthApi
import games.my.cloud.remotedata.dto.CodeExchangeRequest
import java.security.InvalidParameterException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import preferences.PreferenceFactory

public class AuthWorkflowImpl(
    private val extAuthApi: ExtAuthApi,
    private val authApi: AuthApi,
    internal val authPreferences: AuthPrefs,
    preferenceFabric: PreferenceFactory,
    private val scope: CoroutineScope,
) : AuthWorkflow {

    /**
     * Holds the newest refreshWork job; startRefreshSchedule replaces it, and cancelRefresh stops
     * it.
     */
    internal var refreshJob: Job? = null
    /**
     * Holds the one-second loop that counts a Locked state down, started by tickCountDown.
     */
    private var authJob: Job? = null
    /**
     * Set while sendCode stores its tokens one by one, which read back whole before their expiries
     * are stored: the collector below leaves them to sendCode, which signs the workflow in itself.
     */
    @Volatile
    private var storingCode = false

    /**
     * Keeps the sign-in secret under KEY_SECRET, and is cleared whenever the state falls back to
     * Idle.
     */
    private val secretPreferences = preferenceFabric.getPreference("secret_oauth")

    /**
     * Chooses how long refreshWork waits: Inactive means until five minutes before access expiry,
     * NeedRefreshSoft means its delay, and anything else means no wait.
     */
    internal val softRefreshState = MutableStateFlow<WorkflowState>(Inactive)
    /**
     * Returning null sends the stored tokens to Idle with the secret cleared, so a refresh token
     * that expires within five minutes forces a fresh sign-in.
     */
    private val initialState = let {
        val token = authPreferences.tokenInfo ?: return@let AuthWorkflow.Idle.also {
            secretPreferences.putString(KEY_SECRET, null)
        }
        val needRefreshBeforeTime = System.currentTimeMillis() + 5 * 60 * 1000 // +5m
        if (token.refreshTokenExpiresIn < needRefreshBeforeTime) {
            // refresh token is about to expire
            return@let null
        }
        val leftTime =
            token.accessTokenExpiresIn - System.currentTimeMillis()
        // For example, an access token with 3 minutes left gives leftTime 180000, which is below
        // 300000, so the state is Ready but with an immediate soft refresh.
        when {
            leftTime <= 0 -> {
                softRefreshState.value = Expired
                AuthWorkflow.NeedRefresh(true)
            }

            leftTime < 5 * 60 * 1000 -> { // < 5m
                softRefreshState.value = NeedRefreshSoft(0)
                AuthWorkflow.Ready(token)
            }

            else -> {
                AuthWorkflow.Ready(token)
            }
        }
    } ?: AuthWorkflow.Idle.also {
        secretPreferences.putString(KEY_SECRET, null)
    }
    private val authState = MutableStateFlow<AuthWorkflow.AuthState>(initialState)
    private val authStateFlow = authState.asStateFlow()

    /**
     * Tokens stored by a sign-in outside the workflow (the SDK build's code exchange,
     * AuthRepository.authSDK) sign it in. Only changes after the start count: the tokens stored
     * before it are judged by initialState.
     */
    init {
        scope.launch {
            authPreferences.tokenInfoFlow.drop(1).collect { token ->
                if (token != null && !storingCode && authState.value == AuthWorkflow.Idle) {
                    authState.value = RefreshWorkReady(this@AuthWorkflowImpl)(token)
                }
            }
        }
    }

    private val loadingState = MutableStateFlow(false)
    private val loadingFlow = loadingState.asStateFlow()

    /**
     * True only in Ready; NeedRefresh and the sign-in states count as signed out.
     */
    override val isLoggedIn: Boolean get() {
        return authState.value is AuthWorkflow.Ready
    }

    override fun startRefresh() {
        refreshJob?.cancel()
    }

    override fun resume() {
        // While Idle there is no token to refresh.
        if (authState.value == AuthWorkflow.Idle) return
        // Rebuilds the state from the stored tokens; without them, it becomes Idle with the secret
        // cleared.
        authState.value = stateFromToken(RefreshWorkCheck(this, authState.value))
    }

    /**
     * Signs out fully: it stops both jobs, wipes tokens and secret, and resets every flow.
     */
    override fun cancelRefresh() {
        refreshJob?.cancel()
        authJob?.cancel()
        authPreferences.clear()
        secretPreferences.clear()
        loadingState.update { false }
        authState.update { AuthWorkflow.Idle }
        softRefreshState.update { Inactive }
    }

    override fun retryLogin() {
        // Refreshing needs stored tokens, which Idle lacks; otherwise it starts a refresh at once
        // or on schedule.
        if (authState.value == AuthWorkflow.Idle) return
        startRefreshSchedule()
    }

    override fun sendCode(code: String) {
        scope.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            refreshJob?.cancel()
            authJob?.cancel()

            val cfg = CodeExchangeRequest(
                clientId = "YOUR_OAUTH_CLIENT_ID",
                code = code,
            )
            val response = try {
                extAuthApi.exchangeCode(cfg)
            } catch (e: Exception) {
                // Cancellation must propagate so that a replaced or cancelled call stops rather
                // than turning Idle.
                if (e is CancellationException) throw e
                authState.update { AuthWorkflow.Idle }
                return@launch
            }
            // The response gives lifetimes in seconds, and these become absolute epoch
            // milliseconds, e.g. 3600 becomes now plus 3600000.
            val accessTokenExpiresIn =
                System.currentTimeMillis() + (response.accessTokenExpiresIn * 1000L)
            val refreshTokenExpiresIn =
                System.currentTimeMillis() + (response.refreshTokenExpiresIn * 1000L)
            val tokenInfo = AuthWorkflow.TokenInfo(
                userId = response.userId,
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                accessTokenExpiresIn = accessTokenExpiresIn,
                refreshTokenExpiresIn = refreshTokenExpiresIn,
            )

            storingCode = true
            authPreferences.setUserId(tokenInfo.userId)
            authPreferences.setAccessToken(tokenInfo.accessToken)
            authPreferences.refreshToken = tokenInfo.refreshToken
            authPreferences.accessExpiry = tokenInfo.accessTokenExpiresIn
            authPreferences.setRefreshExpiry(tokenInfo.refreshTokenExpiresIn)
            // Runs after the expiry and refresh token are stored, because refreshWork reads both
            // from AuthPrefs.
            startRefreshSchedule()
            secretPreferences.putString(KEY_SECRET, null)

            // Raised only after a successful exchange; resetLock lowers it again.
            loadingState.update { true }
            authState.update { AuthWorkflow.Ready(tokenInfo) }
            storingCode = false
        }
    }

    override fun signIn(outer: String?, secret: String?) {
        // Both the code and the returned secret are required before any comparison is made.
        if (outer.isNullOrEmpty() || secret.isNullOrEmpty()) {
            throw InvalidParameterException("State, code is null or empty")
        }
        val check = secretPreferences.getString(KEY_SECRET)
        // The secret must equal the one tickCountDown stored; it is cleared whether or not it
        // matches, so each secret works at most once.
        if (secret != check) {
            secretPreferences.putString(KEY_SECRET, null)
            throw InvalidParameterException("State check failed")
        }
        secretPreferences.putString(KEY_SECRET, null)
        sendCode(outer)
    }

    override fun resetLock() {
        loadingState.update { false }
    }

    override fun getTokenInfo(): AuthWorkflow.TokenInfo? {
        return when (val state = authState.value) {
            is AuthWorkflow.Ready -> state.token
            else -> null
        }
    }

    override val state: StateFlow<AuthWorkflow.AuthState> get() {
        return authStateFlow
    }

    /**
     * Steps the sign-in cycle one tick. Idle becomes OuterAuthInProgress with try 1, then ticks
     * raise the try count to 3, and the next tick locks for 30 seconds. The lock loop then ticks
     * each second: 30 ticks reach 0, and the following tick returns to Idle.
     */
    override fun tickCountDown() {
        when (val state = authState.value) {
            AuthWorkflow.Idle -> {
                authJob?.cancel()
                authState.update {
                    // Reuses a stored secret so that repeated attempts keep one value; otherwise a
                    // new 32-character value is created from a UUID without hyphens and stored.
                    val secret = secretPreferences.getString(KEY_SECRET)
                        ?: UUID.randomUUID().toString().replace("-", "").also { cf ->
                            secretPreferences.putString(KEY_SECRET, cf)
                        }
                    AuthWorkflow.OuterAuthInProgress(sendTryCount = 1, secret = secret)
                }
            }
            is AuthWorkflow.OuterAuthInProgress -> {
                if (state.sendTryCount < 3) {
                    authState.update {
                        state.copy(sendTryCount = state.sendTryCount + 1)
                    }
                } else {
                    authState.update {
                        val locked = AuthWorkflow.Locked(30)
                        // Replaces any running countdown so that only one loop ticks the lock.
                        authJob?.cancel()
                        // counts the lock down while it is active
                        authJob = scope.launch {
                            while (isActive) {
                                delay(1000L)
                                tickCountDown()
                            }
                        }
                        locked
                    }
                }
            }
            is AuthWorkflow.Locked -> {
                if (state.expireDeltaSec > 0) {
                    authState.update {
                        state.copy(expireDeltaSec = state.expireDeltaSec - 1)
                    }
                } else {
                    // Stops the loop that called this tick, ending the lock.
                    authJob?.cancel()
                    authState.update { AuthWorkflow.Idle }
                }
            }
            is AuthWorkflow.NeedRefresh -> {
                // A failed or expired refresh is retried on each tick.
                startRefreshSchedule()
            }
            else -> {}
        }
    }

    /**
     * Exposes the loading flag that sendCode raises and resetLock lowers.
     */
    override val events: StateFlow<Boolean> get() = loadingFlow

    internal fun startRefreshSchedule() {
        val prevJob = refreshJob
        // The new job is stored before the old one is cancelled, so refreshJob always holds the
        // newest job, even when refreshWork reschedules from inside itself.
        refreshJob = scope.launch { refreshWork() }
        prevJob?.cancel()
    }

    private suspend fun refreshWork() {
        // For example, with access expiring in 20 minutes and Inactive, the wait is 15 minutes; a
        // missing expiry gives a negative value, which delay treats as no wait.
        val delayAmount = when (val state = softRefreshState.value) {
            Inactive -> {
                val accessExpiresAt = authPreferences.accessExpiry ?: 0L
                accessExpiresAt - System.currentTimeMillis() - 5 * 60 * 1000L
            }
            is NeedRefreshSoft -> state.delay
            else -> 0L
        }
        delay(delayAmount)
        // Without a refresh token there is nothing to refresh, and the state is left as it is.
        val refreshToken = authPreferences.refreshToken ?: return
        runCatching {
            authApi.refreshTokenOAuth(
                clientId = "YOUR_OAUTH_CLIENT_ID",
                refreshToken = refreshToken,
            )
        }.onSuccess { response ->
            authState.update { prev ->
                val accessExpiry = System.currentTimeMillis() + response.expiresIn * 1000L
                authPreferences.setAccessToken(response.accessToken)
                authPreferences.accessExpiry = accessExpiry
                // Reads the updated token back from AuthPrefs; if none is stored, the state
                // becomes Idle instead.
                stateFromToken { token ->
                    softRefreshState.value = Inactive
                    AuthWorkflow.Ready(token)
                }
            }
            // Schedules the next refresh from the new access expiry.
            startRefreshSchedule()
        }.onFailure {
            // Cancellation comes from replacing or stopping the job and must not mark the token
            // expired.
            if (it !is CancellationException) {
                authState.update { prev ->
                    stateFromToken { _ ->
                        softRefreshState.value = Expired
                        AuthWorkflow.NeedRefresh(true)
                    }
                }
            }
        }
    }

    /**
     * Builds a state from the stored token; a missing token or a null result from getState gives
     * Idle and clears the secret.
     */
    private fun stateFromToken(
        getState: (AuthWorkflow.TokenInfo) -> AuthWorkflow.AuthState?,
    ): AuthWorkflow.AuthState {
        val default: () -> AuthWorkflow.Idle = {
            AuthWorkflow.Idle.also {
                secretPreferences.putString(KEY_SECRET, null)
            }
        }
        return authPreferences.tokenInfo
            ?.let(getState)
            ?: default()
    }

    private class CoroutineErrorHandler(
        key: CoroutineContext.Key<*>,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Rethrows any exception that reaches this handler from the sendCode coroutine.
            throw exception
        }
    }
}

/**
 * The preference key for the one-use sign-in secret.
 */
private const val KEY_SECRET = "SECRET_OAUTH"
