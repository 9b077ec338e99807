package com.vk.auth.verification.otp.method_selector

import com.vk.auth.verification.otp.method_selector.base.MethodSelectorRouter

/** What the code check with the method selector hands its presenter: the screen it drives. */
interface OtpCheckMethodSelectorPresenterContract {
    fun attachView(view: MethodSelectorRouter)
}
