package com.vk.auth.validation.fullscreen.helper

/** Hears the outcome of a phone validation that a screen is to show (PhoneValidationPendingEvents). */
fun interface PendingEventListener {
    fun onEvent(event: PhoneValidationPendingEvent)
}
