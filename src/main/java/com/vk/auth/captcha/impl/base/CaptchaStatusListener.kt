package com.vk.auth.captcha.impl.base

/**
 * Told by a captcha presenter of each status it takes.
 */
internal interface CaptchaStatusListener {
    fun onStatusChanged(status: CaptchaStatus)
}
