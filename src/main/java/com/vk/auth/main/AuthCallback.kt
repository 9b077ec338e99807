package com.vk.auth.main

import account.AuthAccount
import autherror.AuthError
import com.vk.auth.oauth.VkOAuthService
import com.vk.superapp.bridges.LogoutReason

/**
 * Hears how a sign-in flow ends. Each event does nothing unless overridden, so a listener
 * overrides only the events it needs.
 */
interface AuthCallback {

    /** A sign-in finished with this session. */
    fun onAccountSelected(authResult: AuthAccount) = Unit

    fun onDismiss() = Unit

    fun onBack() = Unit

    fun onRetry() = Unit

    fun onRestart() = Unit

    fun onCancel() = Unit

    fun onSkip() = Unit

    fun onFlowEnd() = Unit

    /** The user chose to sign in with [service]. */
    fun onOAuthService(service: VkOAuthService) = Unit

    /** The flow failed with [error]. */
    fun onAuthError(error: AuthError) = Unit

    /** The user was signed out for [logoutReason]. */
    fun onLogout(logoutReason: LogoutReason) = Unit
}
