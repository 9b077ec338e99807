/*
 * Applies a received code state to the presenter, resetting the resend timer first when it is a
 * repeat state, then shows the code screen and logs the display.
 */
package com.vk.auth.verification.otp

import codestate.CodeState

internal class CheckMethodResultHandler(private val presenter: OTPCheckPresenter) :
    (CodeState) -> Unit {
    override fun invoke(codeState: CodeState) {
        if (codeState is CodeState.RepeatState) {
            presenter.resendTimer?.reset()
        }
        presenter.setCodeState(codeState)
        presenter.showCodeScreen()
        presenter.sendShowOTPScreenStat()
    }
}
