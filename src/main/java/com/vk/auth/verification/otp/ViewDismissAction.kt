/*
 * A no-argument callback that sends a back click to the presenter's view, doing nothing when the
 * view is null.
 */
package com.vk.auth.verification.otp

internal class ViewDismissAction(private val handler: OTPCheckPresenter) : Function0<Unit> {
    override fun invoke() {
        (handler.view as OtpVerificationPresenter?)?.onBackClick()
    }
}
