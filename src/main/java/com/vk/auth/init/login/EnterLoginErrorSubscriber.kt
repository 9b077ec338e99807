/*
 * Gives the handler a retry action built from the handler's own error and the presenter.
 */
package com.vk.auth.init.login

import errors2.ApiErrorHandler

internal class EnterLoginErrorSubscriber(
    private val presenter: EnterLoginPresenter,
    private val result: ApiErrorHandler
) : Function0<Unit> {
    override fun invoke() {
        result.handleError(EnterLoginRetryAction(result.error, presenter, result))
    }
}
