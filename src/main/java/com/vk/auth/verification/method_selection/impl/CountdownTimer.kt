package com.vk.auth.verification.method_selection.impl

import android.os.CountDownTimer
import com.vk.auth.verification.method_selection.api.VerificationMethodItem

/**
 * Counts the listed methods' waits down: each second [onTick] gets the list with every method's
 * remaining wait, so a method becomes usable once its wait is over; it runs for the longest wait,
 * [seconds].
 */
class CountdownTimer(
    private val seconds: Int,
    private val methods: List<VerificationMethodItem>,
    private val onTick: (List<VerificationMethodItem>) -> Unit,
) {
    private val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) = publish(seconds - ((millisUntilFinished + 999) / 1000).toInt())

        override fun onFinish() = publish(seconds)
    }

    private fun publish(elapsed: Int) = onTick(methods.map {
        if (it is VerificationMethodItem.DetailedMethodItem) it.withTimeoutSeconds((it.timeoutSeconds - elapsed).coerceAtLeast(0)) else it
    })

    fun start() {
        timer.start()
    }

    fun cancel() = timer.cancel()
}
