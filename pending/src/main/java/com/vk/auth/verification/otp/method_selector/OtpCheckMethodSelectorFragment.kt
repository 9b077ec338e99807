package com.vk.auth.verification.otp.method_selector

import android.os.Bundle
import com.vk.auth.base.AuthPresenter
import com.vk.auth.verification.otp.method_selector.base.BaseCheckMethodSelectorFragment

class OtpCheckMethodSelectorFragment : BaseCheckMethodSelectorFragment() {

    /**
     * This cast relies on createPresenter returning a presenter that implements
     * OtpCheckMethodSelectorPresenterContract.
     */
    override fun initAdditionalViews() {
        (getPresenter() as OtpCheckMethodSelectorPresenterContract).attachView(this)
    }

    /**
     * The bound startActivityForResult lets the presenter launch activities whose results come
     * back to this fragment.
     */
    override fun createPresenter(savedInstanceState: Bundle?): AuthPresenter = OtpCheckMethodSelectorPresenter(
        repository = verificationMethodState,
        savedInstanceState = savedInstanceState,
        validationSid = validationSid,
        presenterInfo = presenterInfo,
        startActivityForResult = ::startActivityForResult
    )

}
