package com.vk.auth.delegates.validatephone

import com.vk.auth.commonerror.delegate.ErrorDelegateProvider
import com.vk.auth.utils.VkErrorMapper

/**
 * The screen a phone validation (VkValidatePhoneDelegate) runs for: where its common errors are
 * shown, its loading state, and how it shows the validation's own errors.
 */
interface SmartAuthScenario {

    /** Where the common API errors of the validation are shown (null: their default view). */
    val commonErrorDelegate: ErrorDelegateProvider?

    /** True while the validation request runs. */
    var isLoading: Boolean

    /** An error the screen handles itself (the API's code 1000). */
    fun processError(error: VkErrorMapper.VkError)

    /** Any other error of the validation. */
    fun showError(error: VkErrorMapper.VkError)

    /** The phone may not be used to sign in; [message] says why. */
    fun showPhoneNotAllowed(message: String)
}
