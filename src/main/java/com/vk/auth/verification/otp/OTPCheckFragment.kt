package com.vk.auth.verification.otp

import android.os.Bundle
import com.vk.auth.verification.base.BaseCheckFragment

/** The code check of a sign-in's phone; its presenter may start activities for their results. */
class OTPCheckFragment : BaseCheckFragment<OTPCheckPresenter>(), OtpVerificationPresenter {

    override fun createPresenter(savedInstanceState: Bundle?) =
        OTPCheckPresenter(codeState, savedInstanceState, presenterInfo, StartActivityForResultFunction(0, this))

    override fun attachPresenterView() = presenter.attachView(this)
}
