/*
 * Passes a stored phone validation error reason to the auth result listener it is invoked with.
 */
package com.vk.auth.validation

import com.vk.auth.main.AuthResultListener

internal class ErrorReasonConsumer(
    private val reason: VkPhoneValidationErrorReason
) : (AuthResultListener) -> Unit {

    override fun invoke(listener: AuthResultListener) {
        listener.onPhoneValidationError(reason)
    }
}
