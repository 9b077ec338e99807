package com.vk.auth.verification.otp.method_selector

import android.content.Intent
import android.os.Bundle
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.otp.method_selector.base.BaseCheckMethodSelectorPresenter
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepository

/**
 * The base view type is Any, so the fragment attaches itself through the contract instead.
 */
class OtpCheckMethodSelectorPresenter(
    repository: MethodSelectorRepository,
    savedInstanceState: Bundle?,
    validationSid: String,
    presenterInfo: CheckPresenterInfo,
    startActivityForResult: (Intent, Int) -> Unit
) : BaseCheckMethodSelectorPresenter<Any>(
    repository = repository,
    savedInstanceState = savedInstanceState,
    validationSid = validationSid,
    presenterInfo = presenterInfo,
    startActivityForResult = startActivityForResult
), OtpCheckMethodSelectorPresenterContract {

    override fun onCodeEntered(code: String) {
        // Base handling runs before submitCode, so whatever state the base class sets on entry is
        // already in place when the code is submitted.
        super.onCodeEntered(code)
        submitCode(code)
    }
}
