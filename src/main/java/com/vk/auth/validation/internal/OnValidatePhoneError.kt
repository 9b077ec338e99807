package com.vk.auth.validation.internal

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

/** A failed phone validation request: its error is shown where the request showed its progress. */
internal class OnValidatePhoneError(
    private val presenter: PhoneValidationPresenter,
    private val showError: Boolean
) : (ApiErrorHandler) -> Unit {

    override fun invoke(commonError: ApiErrorHandler) {
        VKCLogger.logThrowable(commonError.error)
        if (showError) commonError.handleError(ShowErrorAction(presenter, commonError.error))
    }
}
