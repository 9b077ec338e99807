package com.vk.auth.verification.method_selection.api

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes

/**
 * Shared stateless callbacks; each object is one instance, so callers can pass it as a default
 * without creating a new lambda.
 */
object MethodSelectorCallbackImpl {

    // No-op default for the method selection callback
    object EmptyMethodSelectedListener : (VerificationMethodTypes) -> Unit {
        override fun invoke(type: VerificationMethodTypes) {
        }
    }

    // No-op default for the parameterless callback
    object EmptyListener : () -> Unit {
        override fun invoke() {
        }
    }
}
