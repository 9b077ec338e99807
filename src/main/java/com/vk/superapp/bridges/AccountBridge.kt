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
    fun getAuthData(): BridgeProvider.Account = BridgeProvider.Account(VK.c.getCurrentToken()?.userId ?: getUserId())

    /** Whether a signed-in user's token is at hand. */
    val isAuthAvailable: Boolean
        get() = getAuthData().accessToken != null

    fun isLoggedIn(): Boolean = getAuthState() == AuthState.AUTHORIZED

    enum class AuthState { AUTHORIZED, NOT_AUTHORIZED }
}
