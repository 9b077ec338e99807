/*
 * Logs statistics for a failed SMS resend. For an API exception it also logs an already-sent SMS
 * when the error is retryable, or no available factors when the user is banned.
 */
package com.vk.auth.verification.otp

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.utils.isRetryableError
import com.vk.auth.utils.isUserBanned

internal class ResendSmsErrorHandler(private val presenter: OTPCheckPresenter) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.stat.onResendSmsFailed()
        if (error is ApiException) {
            if (error.isRetryableError()) {
                presenter.stat.onVerificationSmsAlreadySent()
            } else if (error.isUserBanned()) {
                presenter.stat.onNoAvailableFactors()
            }
        }
    }
}
