package com.vk.auth.validation.fullscreen.helper

/** The outcome of a phone validation the sign-in waits for. */
sealed class PhoneValidationPendingEvent
