package com.vk.superapp.bridges

import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.auth.multiaccount.MultiaccountAccountUtils
import com.vk.dto.common.id.UserId
import com.vk.di.getComponent
import com.vk.superapp.api.core.SuperappApiCore
import scopes.ScopeHolder
import sessions.SessionComponent

/**
 * The kit's own account bridge: a user counts as signed in while the kit's API has an access
 * token; the user is the one whose token the social SDK stored.
 */
class JsBridge : AccountBridge {
    override fun getAuthState(): AccountBridge.AuthState =
        if (SuperappApiCore.getAccessToken().isNotEmpty()) AccountBridge.AuthState.AUTHORIZED else AccountBridge.AuthState.NOT_AUTHORIZED

    override fun getUserId(): UserId = VK.authManager.getCurrentToken()?.userId ?: UserId.DEFAULT

    override fun needsForceSync(): Boolean = false

    /** The kit API's access token; empty when no user is signed in. */
    fun getAccessToken(): String = SuperappApiCore.getAccessToken()

    /**
     * Removes the user's saved sessions and the token the social SDK stored for them; the SDK and the
     * API's calls go on with the sessions left, as a sign-in hands them on.
     */
    override fun logout(reason: LogoutReason, uid: UserId) {
        val sessions = getComponent(ScopeHolder.wrap(this), SessionComponent::class)
        sessions.sessionRepository().getCachedSessions()
            .filter { it.userData.userId == uid }
            .forEach { sessions.sessionWriter().removeSession(it) }
        if (VK.authManager.getCurrentToken()?.userId == uid) VKAccessToken.keys.forEach(VK.authManager.keyValueStorage::remove)
        val accounts = MultiaccountAccountUtils.credentialsOf(sessions.sessionRepository().getCachedSessions())
        VK.e(accounts)
        SuperappApiCore.getApiConfig().credentials().updateAccounts(accounts)
    }
}
