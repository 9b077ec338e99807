/*
 * A function object that forwards each CaptchaStatus it receives unchanged to the presenter's
 * updateStatus.
 */
package com.vk.auth.captcha.impl.image

import com.vk.auth.captcha.impl.base.CaptchaStatus

internal class ImageCaptchaStatusHandler(
    private val presenter: ImageCaptchaPresenter
) : (CaptchaStatus) -> Unit {
    override fun invoke(status: CaptchaStatus) {
        presenter.updateStatus(status)
    }
}
