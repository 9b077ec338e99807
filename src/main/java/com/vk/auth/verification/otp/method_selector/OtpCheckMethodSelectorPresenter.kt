/*
 * An OTP method-selector presenter that passes every constructor argument unchanged to
 * BaseCheckMethodSelectorPresenter and changes only one behavior: a code the user enters is also
 * submitted right away.
 */
package com.vk.auth.verification.otp.method_selector

import android.content.Intent
import android.os.Bundle
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.otp.method_selector.base.BaseCheckMethodSelectorPresenter
import com.vk.auth.verification.otp.method_selector.base.MethodSelectorRouter
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepository

/**
 * The fragment attaches itself through the contract.
 */
class OtpCheckMethodSelectorPresenter(
    repository: MethodSelectorRepository?,
    savedInstanceState: Bundle?,
    validationSid: String,
    presenterInfo: VerificationState,
    startActivityForResult: (Intent, Int) -> Unit
) : BaseCheckMethodSelectorPresenter<MethodSelectorRouter>(
    repository = repository,
    savedInstanceState = savedInstanceState,
    validationSid = validationSid,
    presenterInfo = presenterInfo,
    startActivityForResult = startActivityForResult
), OtpCheckMethodSelectorPresenterContract {

    /**
     * The base handling runs first and submitCode runs second, so whatever the base class does
     * with an entered code happens before the code is submitted.
     */
    override fun onCodeEntered(code: String) {
        super.onCodeEntered(code)
        submitCode(code)
    }
}
