package com.vk.superapp.bridges

import com.vk.dto.common.id.UserId
import com.vk.di.getComponent
import com.vk.superapp.api.core.SuperappApiCore
import scopes.ScopeHolder
import sessions.SessionComponent

/**
 * The kit's own account bridge: a user counts as signed in while the kit's API has an access
 * token; the user's id is not known to it.
 */
class JsBridge : AccountBridge {
    override fun getAuthState(): AccountBridge.AuthState =
        if (SuperappApiCore.getAccessToken().isNotEmpty()) AccountBridge.AuthState.AUTHORIZED else AccountBridge.AuthState.NOT_AUTHORIZED

    override fun getUserId(): UserId = UserId.DEFAULT

    override fun needsForceSync(): Boolean = false

    /** The kit API's access token; empty when no user is signed in. */
    fun getAccessToken(): String = SuperappApiCore.getAccessToken()

    /** Removes the user's saved sessions. */
    override fun logout(reason: LogoutReason, uid: UserId) {
        val sessions = getComponent(ScopeHolder.wrap(this), SessionComponent::class)
        sessions.sessionRepository().getCachedSessions()
            .filter { it.userData.userId == uid }
            .forEach { sessions.sessionWriter().removeSession(it) }
    }
}
