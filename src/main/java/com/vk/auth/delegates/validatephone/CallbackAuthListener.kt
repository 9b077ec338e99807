/*
 * Bridges auth-registry events to a phone-validation callback. A selected account becomes
 * onSuccess and a dismissal becomes onError(null), and each path unregisters this listener before
 * forwarding.
 */
package com.vk.auth.delegates.validatephone

import account.AuthAccount
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthCallbackRegistry
import phonevalidation.ValidatePhoneCallback

class CallbackAuthListener(private val callback: ValidatePhoneCallback) : AuthCallback {
    override fun onAccountSelected(authResult: AuthAccount) {
        AuthCallbackRegistry.unregister(this)
        callback.onSuccess(authResult)
    }

    override fun onDismiss() {
        AuthCallbackRegistry.unregister(this)
        callback.onError(null)
    }
}
