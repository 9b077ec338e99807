/*
 * Handles a failed validatePhone request. A retryable ApiException still opens the code screen
 * with a freshly built fallback state and an empty validationSid, after onStart. Any other
 * throwable is mapped to a VkError and passed to onError, if one is set.
 */
package com.vk.auth.handlers

import authstate.AuthState
import codestate.CodeState
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.utils.VkErrorMapper
import com.vk.auth.utils.isRetryableError
import io.reactivex.rxjava3.functions.Consumer

class ValidatePhoneErrorConsumer(
    private val authState: AuthState,
    private val router: NeedValidationHandler,
    private val phone: String,
    private val sid: String,
    private val fallbackCodeState: () -> CodeState,
    private val signUp: Boolean,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (error is ApiException && error.isRetryableError()) {
            router.onStart?.invoke()
            router.signUpRouter.openCodeState(
                authState = authState,
                phone = phone,
                sid = sid,
                validationSid = "",
                isSignUp = signUp,
                codeState = fallbackCodeState(),
            )
        } else {
            // The false argument is passed unchanged to VkErrorMapper.toVkError.
            router.onError?.invoke(VkErrorMapper.toVkError(router.context, error, false))
        }
    }
}
