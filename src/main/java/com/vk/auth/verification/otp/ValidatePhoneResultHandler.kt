/*
 * Stores the validated phone from a result, passes the result's code to the view's code-entered
 * callback, and enables resending only in the sign-up flow.
 */
package com.vk.auth.verification.otp

import com.vk.auth.verification.base.stats.VerificationStatFlow
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class ValidatePhoneResultHandler(private val presenter: OTPCheckPresenter) :
    (VkAuthValidatePhoneResult) -> Unit {
    override fun invoke(result: VkAuthValidatePhoneResult) {
        presenter.validatedPhone = result.phone
        presenter.view?.onCodeEntered(result.code)
        presenter.view?.setResendEnabled(presenter.stat.getFlow() == VerificationStatFlow.SIGN_UP)
    }
}
