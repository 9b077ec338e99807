package com.vk.auth.validation

import androidx.fragment.app.FragmentActivity
import com.vk.auth.validation.internal.ValidationDetails

/** Runs the validation of the account's phone for the sign-in flows (AuthLibBridge.phoneValidationManager). */
class VkPhoneValidationManager {

    /**
     * Goes on with the validation [result] asks for, in [activity]; with [showProgress] its requests
     * show their progress and failures.
     */
    internal fun startValidation(activity: FragmentActivity, result: PhoneValidationResult, showProgress: Boolean) = Unit

    /** Offers the validation of [details] in [activity]. */
    internal fun showValidation(activity: FragmentActivity, details: ValidationDetails) = Unit
}
