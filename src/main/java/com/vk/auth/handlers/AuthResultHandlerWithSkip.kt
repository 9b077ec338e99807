package com.vk.auth.handlers

import account.AuthAccount
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthResultListener

/**
 * Finishes on account selection (onSuccess) or on skip or back (onError), and unregisters itself
 * first. The rest are ignored.
 */
class AuthResultHandlerWithSkip(
    private val onSuccess: (AuthAccount) -> Unit,
    private val onError: () -> Unit
) : AuthResultListener {
    override fun onSkip() {
        AuthCallbackRegistry.remove(this)
        onError()
    }

    override fun onAccountSelected(authResult: AuthAccount) {
       AuthCallbackRegistry.remove(this)
       onSuccess(authResult)
    }

    override fun onBack() {
        AuthCallbackRegistry.remove(this)
        onError()
    }

    override fun onCancel() = Unit
    override fun onRestart() = Unit
    override fun onDismiss() = Unit
    override fun onRetry() = Unit
}
