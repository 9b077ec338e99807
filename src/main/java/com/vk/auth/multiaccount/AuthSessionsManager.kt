package com.vk.auth.multiaccount

import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCredentials
import com.vk.di.getComponent
import scopes.ScopeHolder
import sessions.SessionComponent

/**
 * The sign-in kit's sessions: when [isEnabled], each sign-in is saved as a session, and without
 * [keepOtherSessions] it replaces the others; the token also goes to the social SDK's storage.
 */
class AuthSessionsManager(val isEnabled: Boolean, val keepOtherSessions: Boolean) {

    private val sessions by lazy { getComponent(ScopeHolder.wrap(this), SessionComponent::class) }

    val sessionRepository get() = sessions.sessionRepository()

    val sessionWriter get() = sessions.sessionWriter()

    val keyValueStorage get() = VK.authManager.keyValueStorage

    /** The saved sessions' credentials; none while sessions are off. */
    fun getAccounts(): List<VKApiCredentials> =
        if (isEnabled) sessionRepository.getCachedSessions().map { VKApiCredentials(it.accessToken.value) } else emptyList()
}
