/*
 * Passes progress and error events from VkJalsaVelHandler to the fast-login presenter and its
 * view. Finishing re-enables the buttons, cancelling hides progress and retrying shows it again.
 * Errors go through ApiErrorHandler.handleError with a small action object that shows the message
 * on the view when it runs. Every view access casts to VkFastLoginView and throws if the view is
 * another type.
 */
package com.vk.auth.ui.fastlogin

import errors2.ApiErrorHandler

class FastLoginJalsaVelCallback(private val presenter: VkFastLoginPresenter) :
    VkJalsaVelHandler.JalsaVelDelegate() {

    override fun onFinished() {
        presenter.updateButtons(true, false)
    }

    override fun onCancelled() {
        (presenter.view as VkFastLoginView).showProgress(false)
    }

    override fun onRetry() {
        (presenter.view as VkFastLoginView).showProgress(true)
    }

    override fun showErrorMessage(message: String?, commonError: ApiErrorHandler, code: Int) {
        // A null message reaches the view as an empty string, together with the code.
        commonError.handleError(ShowErrorCodeAction(presenter, message, code))
    }

    override fun showErrorDialog(error: Throwable, message: String, commonError: ApiErrorHandler) {
        // The throwable itself is not shown; only the message text reaches the view.
        commonError.handleError(ShowErrorAction(presenter, message))
    }

    private class ShowErrorCodeAction(
        private val presenter: VkFastLoginPresenter,
        private val message: String?,
        private val code: Int
    ) : () -> Unit {
        override fun invoke() {
            (presenter.view as VkFastLoginView).showError(message.orEmpty(), code)
        }
    }

    private class ShowErrorMessageAction(
        private val presenter: VkFastLoginPresenter,
        private val message: String
    ) : () -> Unit {
        override fun invoke() {
            (presenter.view as VkFastLoginView).showError(message)
        }
    }

    private class ShowErrorAction(
        private val presenter: VkFastLoginPresenter,
        private val message: String
    ) : () -> Unit {
        override fun invoke() {
            (presenter.view as VkFastLoginView).showError(message)
        }
    }

}
