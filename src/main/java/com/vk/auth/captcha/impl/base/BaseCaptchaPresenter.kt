/*
 * Holds the current captcha status and pushes each change to the attached listener. Blank input is
 * ignored, and other input moves the status to Checking with the current refresh countdown. A
 * five-second timer that ticks every second rewrites only the countdown, in whole seconds, on
 * whatever status is current.
 */
package com.vk.auth.captcha.impl.base

import android.os.CountDownTimer
import kotlin.math.ceil

internal abstract class BaseCaptchaPresenter {
    var view: CaptchaStatusListener? = null

    private val timer = CaptchaCountdownTimer {
        // Remaining milliseconds turned into whole seconds, rounded up
        countdown = ceil(it.toDouble() / 1000).toInt()
        // For example, 4200 ms left gives ceil(4.2) = 5, and onFinish passes 0, so the status ends
        // with a countdown of 0.
        updateStatus(status.withRefreshCountdown(countdown))
    }

    private var countdown = 0
    private var status: CaptchaStatus = CaptchaStatus.Inactive(countdown)

    fun checkInput(input: String) {
        if (input.isBlank()) return
        updateStatus(CaptchaStatus.Checking(input, countdown))
    }

    fun updateStatus(newValue: CaptchaStatus) {
        status = newValue
        view?.onStatusChanged(newValue)
    }

    private class CaptchaCountdownTimer(
        private val callback: (Long) -> Unit
    ) : CountDownTimer(5000, 1000) {
        override fun onFinish() {
            callback.invoke(0)
        }

        override fun onTick(millisUntilFinished: Long) {
            callback.invoke(millisUntilFinished)
        }
    }
}
