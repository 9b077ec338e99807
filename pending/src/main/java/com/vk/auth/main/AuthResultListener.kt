package com.vk.auth.main

import account.AuthAccount
import autherror.AuthError
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import sdk.ExperimentalApi

/**
 * Used to handle final authorization results.
 */
interface AuthResultListener {

    /**
     * Token result.
     */
    fun onToken(token: String)

    /**
     * OAuth result.
     */
    fun onOAuthResult(result: OAuthResult)

    /**
     * Returned after a phone validation error.
     */
    fun onPhoneValidationError(reason: VkPhoneValidationErrorReason)

    /**
     * Called when the user closes the Auth Dialogue.
     */
    fun onDismiss()

    /**
     * Called when the user asks to retry.
     */
    fun onRetry()

    /**
     * Called when the user goes back.
     */
    fun onBack()

    /**
     * Result of the validation.
     */
    fun onValidationResult(result: SidBase)

    /**
     * Called when the authorization error occurs.
     */
    @ExperimentalApi
    fun onAuthError(error: AuthError)

    /**
     * Called when VkConnect needs to signup user.
     */
    fun onSignUp(uid: Long, data: SignUpData)

    /**
     * Called when the user presses "Skip" button.
     */
    fun onSkip()

    /**
     * Called when a certain account was chosen.
     */
    fun onAccountSelected(account: AuthAccount)

    /**
     * Called when the user explicitly interrupts the authorization.
     */
    fun onCancel()

    /**
     * Called when the user requested to restart the authorization.
     */
    fun onRestart()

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
