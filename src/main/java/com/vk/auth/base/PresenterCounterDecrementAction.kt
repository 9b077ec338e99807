/*
 * Each run lowers the presenter's progress count by one, and lowers its blocking count too when
 * built for the last attempt. For example, counts 2 and 1 become 1 and 0.
 */
package com.vk.auth.base

private class PresenterCounterDecrementAction(
    private val presenter: BaseAuthPresenter<*>,
    private val isLastAttempt: Boolean,
) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        presenter.updateProgressCount(presenter.progressCount - 1)
        if (isLastAttempt) {
            presenter.updateBlockingProgressCount(presenter.blockingProgressCount - 1)
        }
    }
}
