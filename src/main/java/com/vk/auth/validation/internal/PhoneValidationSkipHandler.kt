/*
 * Turns the result of a phone-validation skip into a UI outcome. ConfirmResult.OK runs onSuccess,
 * and any other result shows a ValidationException through the presenter.
 */
package com.vk.auth.validation.internal

import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.core.utils.VKCLogger
import errors.ApiErrors

internal class PhoneValidationSkipHandler(
    private val onSuccess: () -> Unit,
    private val presenter: PhoneValidationPresenter
) : (ConfirmResult) -> Unit {

    override fun invoke(p1: ConfirmResult) {
        handleSkipResult(p1)
    }

    fun handleSkipResult(result: ConfirmResult) {
        // Every result is logged before branching, OK included.
        VKCLogger.logDebug("Phone validation skip result: $result")
        when (result) {
            ConfirmResult.OK -> onSuccess.invoke()
            else -> presenter.showValidatePhoneError(ApiErrors.ValidationException(null, null))
        }
    }
}
