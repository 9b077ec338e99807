package com.vk.auth.validation.fullscreen.helper

import android.os.Parcelable
import com.vk.auth.main.AuthCallbackRegistry
import kotlinx.parcelize.Parcelize

/**
 * The outcome of a phone validation the sign-in waits for: the phone confirmed, or not. It travels
 * to the screen that shows it (PhoneValidationSuccessFragment's "meta_info").
 */
sealed class PhoneValidationPendingEvent : Parcelable {
    /** The sign-in's listeners hear the outcome (a screen showing it calls this once it is seen). */
    fun complete() = AuthCallbackRegistry.dispatch { it.onPhoneValidationCompleted(this) }

    /** No screen shows the outcome: it is complete at once. */
    fun handleUnobserved() = complete()

    @Parcelize
    object Success : PhoneValidationPendingEvent()

    @Parcelize
    object Error : PhoneValidationPendingEvent()
}
