/*
 * Updates the resend timer from the remaining value. At zero or below it hides the timer and shows
 * resend, and otherwise it shows mm:ss and hides resend.
 */
package com.vk.auth.enteremail.binding

import kotlin.jvm.functions.Function1

class TimerTick(private val presenter: BindEnteredEmailPresenter) : Function1<Long, Unit> {
    override fun invoke(remaining: Long) {
        if (remaining <= 0L) {
            presenter.view?.showTimer(null)
            presenter.view?.setResendVisible(true)
        } else {
            // A value of 125 gives 02:05. Whole hours are dropped, so 3725 also gives 02:05.
            presenter.view?.showTimer(
                String.format(
                    "%02d:%02d",
                    remaining % 3600 / 60,
                    remaining % 60,
                ),
            )
            presenter.view?.setResendVisible(false)
        }
    }
}
