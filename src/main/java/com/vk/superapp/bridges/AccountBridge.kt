package com.vk.superapp.bridges

import com.vk.dto.common.id.UserId

/**
 * The host app's signed-in accounts as the kit reads them.
 */
interface AccountBridge {
    /** Whether a user is signed in to the kit now. */
    fun getAuthState(): AuthState

    /** The signed-in user; [UserId.DEFAULT] when no one is. */
    fun getUserId(): UserId

    /** Whether the anonymous toggles must be fetched even when some are stored. */
    fun needsForceSync(): Boolean

    /** Signs [uid] out for [reason]. */
    fun logout(reason: LogoutReason, uid: UserId)

    enum class AuthState { AUTHORIZED, NOT_AUTHORIZED }
}
