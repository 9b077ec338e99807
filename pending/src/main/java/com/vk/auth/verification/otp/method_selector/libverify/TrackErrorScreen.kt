/*
 * Reports a failure of the PHONE_CODE screen to the presenter's authStatSender, together with the
 * received Throwable.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import com.vk.auth.main.AuthStatSender

private class TrackErrorScreen(private val presenter: LibverifyMethodSelectorPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.authStatSender.onScreenFail(AuthStatSender.Screen.PHONE_CODE, e)
    }
}
