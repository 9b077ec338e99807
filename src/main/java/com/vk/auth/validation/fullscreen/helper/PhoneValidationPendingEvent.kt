package com.vk.auth.validation.fullscreen.helper

/** The outcome of a phone validation the sign-in waits for: the phone confirmed, or not. */
sealed class PhoneValidationPendingEvent {
    object Success : PhoneValidationPendingEvent()

    object Error : PhoneValidationPendingEvent()
}
