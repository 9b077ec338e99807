package com.vk.auth.main

import account.AuthAccount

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
}
