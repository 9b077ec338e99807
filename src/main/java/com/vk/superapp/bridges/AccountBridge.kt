package com.vk.superapp.bridges

import com.vk.api.sdk.VK
import com.vk.dto.common.id.UserId

/**
 * The host app's signed-in accounts as the kit reads them.
 */
interface AccountBridge {
    /** Whether a user is signed in to the kit now. */
    fun getAuthState(): AuthState

    /** The signed-in user; [UserId.DEFAULT] when no one is. */
    fun getUserId(): UserId

    fun isAuthorized(): Boolean = getAuthState() == AuthState.AUTHORIZED

    /** Whether the anonymous toggles must be fetched even when some are stored. */
    fun needsForceSync(): Boolean

    /** Signs [uid] out for [reason]. */
    fun logout(reason: LogoutReason, uid: UserId)

    /** The signed-in user and the token the social SDK stored for them (none when no one is signed in). */
    fun getAuthData(): BridgeProvider.Account = BridgeProvider.Account(VK.authManager.getCurrentToken()?.userId ?: getUserId())

    /** Whether a signed-in user's token is at hand. */
    val isAuthAvailable: Boolean
        get() = getAuthData().accessToken != null

    /** The host's own session that a mini app's token request falls back to; a host without one gives null. */
    fun getAuthModel(): Session? = null

    /** The session handed over for the next mini-app token request, which reads it once and clears it. */
    fun getPendingRequest(): Session? = pendingRequest

    fun setPendingRequest(request: Session?) {
        pendingRequest = request
    }

    class Session(val token: String?, val secret: String?)

    /** Told as the browser's router opens the wallet's page; a host that keeps no note of it does nothing. */
    fun openVkPay() = Unit

    /** The same as [isAuthorized]. */
    fun isLoggedIn(): Boolean = isAuthorized()

    enum class AuthState { AUTHORIZED, NOT_AUTHORIZED }

    companion object {
        @Volatile
        internal var pendingRequest: Session? = null

        /** Hands [token] (the session a mini-app sign-in runs with) to the next token request; null takes it back. */
        @JvmStatic
        fun setAccessToken(token: String?) {
            pendingRequest = token?.let { Session(it, null) }
        }
    }
}
