/*
 * Receives an AuthConfirmResponse and records a PHONE_CODE screen success through the presenter's
 * authStatSender, whatever the response holds.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import app.auth2.AuthConfirmResponse
import com.vk.auth.main.AuthStatSender

private class TrackSuccessScreen(private val presenter: LibverifyMethodSelectorPresenter) : (AuthConfirmResponse) -> Unit {
    override fun invoke(response: AuthConfirmResponse) {
        presenter.authStatSender.onScreenSuccess(AuthStatSender.Screen.PHONE_CODE)
    }

}
