/*
 * Wraps the handler's stored error and the presenter in a retry action and hands it back to the
 * handler.
 */
package com.vk.auth.init.login

import errors2.ApiErrorHandler

internal class EnterLoginErrorWatcher(
    private val presenter: EnterLoginPresenter,
    private val result: ApiErrorHandler
) : Function0<Unit> {
    override fun invoke() {
        result.handleError(EnterLoginRetryAction(result.error, presenter, result))
    }
}
