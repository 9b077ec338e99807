package com.vk.auth.main

import account.AuthAccount
import autherror.AuthError
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import annotations.ExperimentalApi

/**
 * Used to handle final authorization results.
 */
interface AuthResultListener : AuthCallback {

    /**
     * Token result.
     */
    fun onToken(token: String) = Unit

    /**
     * OAuth result.
     */
    fun onOAuthResult(result: OAuthResult) = Unit

    /**
     * Returned after a phone validation error.
     */
    fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) = Unit

    /**
     * Called when the user closes the Auth Dialogue.
     */
    override fun onDismiss()

    /**
     * Called when the user asks to retry.
     */
    override fun onRetry()

    /**
     * Called when the user goes back.
     */
    override fun onBack()

    /** The phone validation ended: the phone confirmed (or not). */
    fun onPhoneValidationCompleted(event: PhoneValidationPendingEvent) = Unit

    /**
     * Result of the validation.
     */
    fun onValidationResult(result: SidBase) = Unit

    /**
     * Called when the authorization error occurs.
     */
    @ExperimentalApi
    override fun onAuthError(error: AuthError) = Unit

    /**
     * Called when VkConnect needs to signup user.
     */
    fun onSignUp(uid: Long, data: SignUpData) = Unit

    /**
     * Called when the user presses "Skip" button.
     */
    override fun onSkip()

    /**
     * Called when a certain account was chosen.
     */
    override fun onAccountSelected(account: AuthAccount)

    /**
     * Called when the user explicitly interrupts the authorization.
     */
    override fun onCancel()

    /**
     * Called when the user requested to restart the authorization.
     */
    override fun onRestart()

    // Hooks for the listener results; they perform no checks.
    object AuthResultListenerChecks {

        // @JvmStatic lets Java call AuthResultListenerChecks.checkToken(...) directly rather than
        // through INSTANCE, and the same applies to each hook below. Every hook accepts any value,
        // empty strings included, and returns nothing.
        @JvmStatic
        fun checkToken(token: String) {
        }

        @JvmStatic
        fun checkOAuthResult(result: OAuthResult) {
        }

        @JvmStatic
        fun checkValidationResult(result: SidBase) {
        }

        @JvmStatic
        fun checkPhoneValidationReason(reason: VkPhoneValidationErrorReason) {
        }

        @JvmStatic
        fun checkSignUpData(signUpData: SignUpData) {
        }

    }
}
