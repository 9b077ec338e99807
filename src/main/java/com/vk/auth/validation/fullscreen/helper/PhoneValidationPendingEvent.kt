package com.vk.auth.validation.fullscreen.helper

import com.vk.auth.main.AuthCallbackRegistry

/** The outcome of a phone validation the sign-in waits for: the phone confirmed, or not. */
sealed class PhoneValidationPendingEvent {
    /** The sign-in's listeners hear the outcome (a screen showing it calls this once it is seen). */
    fun complete() = AuthCallbackRegistry.dispatch { it.onPhoneValidationCompleted(this) }

    /** No screen shows the outcome: it is complete at once. */
    fun handleUnobserved() = complete()

    object Success : PhoneValidationPendingEvent()

    object Error : PhoneValidationPendingEvent()
}
