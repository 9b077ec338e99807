/*
 * Handles an API error raised while checking a code. Unless the error is a retryable API
 * exception, the code state drops to a zero delay and the screen display is logged. A
 * phone-not-allowed API error then opens the unavailable dialog, which the view dismisses; any
 * other error shows its own message.
 */
package com.vk.auth.verification.otp

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.passkey.showUnavailableDialog
import com.vk.auth.utils.isPhoneNotAllowed
import com.vk.auth.utils.isRetryableError
import errors2.ApiErrorHandler
import codestate.CodeState

internal class CommonErrorHandler(private val presenter: OTPCheckPresenter) :
    (ApiErrorHandler) -> Unit {
    override fun invoke(commonError: ApiErrorHandler) {
        val error = commonError.error
        val isRetryable = error is ApiException && error.isRetryableError()
        if (!isRetryable) {
            presenter.setCodeState(CodeState.DelayState(0))
            presenter.sendShowOTPScreenStat()
        }
        if (error is ApiException && error.isPhoneNotAllowed())
            showUnavailableDialog(presenter.view, presenter.context, ViewDismissAction(presenter))
        else
            commonError.showError()
    }
}
