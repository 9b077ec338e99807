/*
 * A method-selector fragment that builds its OTP presenter from state the base fragment provides,
 * then attaches itself to that presenter as its view.
 */
package com.vk.auth.verification.otp.method_selector

import android.os.Bundle
import com.vk.auth.verification.otp.method_selector.base.BaseCheckMethodSelectorFragment

class OtpCheckMethodSelectorFragment : BaseCheckMethodSelectorFragment<OtpCheckMethodSelectorPresenter>() {

    /**
     * The cast to the contract type gives access to attachView, and it succeeds for the presenter
     * this fragment creates because that class implements the contract.
     */
    override fun initAdditionalViews() {
        (presenter as OtpCheckMethodSelectorPresenterContract).attachView(this)
    }

    /**
     * The fragment's own startActivityForResult is passed as a bound function reference, so the
     * presenter can launch intents with request codes.
     */
    override fun createPresenter(savedInstanceState: Bundle?): OtpCheckMethodSelectorPresenter = OtpCheckMethodSelectorPresenter(
        repository = verificationMethodState,
        savedInstanceState = savedInstanceState,
        validationSid = validationSid,
        presenterInfo = presenterInfo,
        startActivityForResult = ::startActivityForResult
    )

}
