/*
 * Listener that removes itself from AuthCallbackRegistry before acting: a selected account goes to
 * onSuccess and a skip goes to onError. Back, cancel, restart, dismiss and retry do nothing and
 * leave it registered.
 */
package com.vk.auth.handlers

import account.AuthAccount
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthResultListener

class AuthResultHandlerWithClose(
    private val onSuccess: (AuthAccount) -> Unit,
    private val onError: () -> Unit
) : AuthResultListener {

    override fun onAccountSelected(authResult: AuthAccount) {
        AuthCallbackRegistry.remove(this)
        onSuccess.invoke(authResult)
    }

    override fun onSkip() {
        AuthCallbackRegistry.remove(this)
        onError.invoke()
    }

    override fun onBack() = Unit
    override fun onCancel() = Unit
    override fun onRestart() = Unit
    override fun onDismiss() = Unit
    override fun onRetry() = Unit
}
