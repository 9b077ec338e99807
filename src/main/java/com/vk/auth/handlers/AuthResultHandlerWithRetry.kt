/*
 * Listener that removes itself from AuthCallbackRegistry and then reports: retry calls onError and
 * a selected account calls onSuccess. Skip, back, cancel, restart and dismiss are ignored, so it
 * stays registered through them.
 */
package com.vk.auth.handlers

import account.AuthAccount
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthResultListener

class AuthResultHandlerWithRetry(
    private val onSuccess: (AuthAccount) -> Unit,
    private val onError: () -> Unit
) : AuthResultListener {
    override fun onRetry() {
        AuthCallbackRegistry.remove(this)
        onError()
    }

    override fun onAccountSelected(authResult: AuthAccount) {
        AuthCallbackRegistry.remove(this)
        onSuccess(authResult)
    }

    override fun onSkip() = Unit

    override fun onBack() = Unit
    override fun onCancel() = Unit
    override fun onRestart() = Unit
    override fun onDismiss() = Unit
}
