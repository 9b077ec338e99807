/*
 * One-shot listener used for the email-required step. Account selection unregisters it and calls
 * onSuccess, and restart unregisters it and calls onError. Every other event is ignored and leaves
 * it registered.
 */
package com.vk.auth.handlers

import account.AuthAccount
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthResultListener

class AuthResultCallback(
    private val onSuccess: (AuthAccount) -> Unit,
    private val onError: () -> Unit
) : AuthResultListener {

    override fun onAccountSelected(authResult: AuthAccount) {
        AuthCallbackRegistry.remove(this)
        onSuccess.invoke(authResult)
    }

    override fun onRestart() {
        AuthCallbackRegistry.remove(this)
        onError.invoke()
    }

    override fun onSkip() = Unit

    override fun onBack() = Unit
    override fun onRetry() = Unit
    override fun onDismiss() = Unit
    override fun onCancel() = Unit
}
