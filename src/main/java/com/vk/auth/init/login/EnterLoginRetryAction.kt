/*
 * API code 1000 shows a retry error on a login view; any other error is tracked, then handed to
 * the handler as an error action.
 */
package com.vk.auth.init.login

import com.vk.api.sdk.exceptions.ApiException
import errors2.ApiErrorHandler
import errortracking.ErrorTracker

internal class EnterLoginRetryAction(
    private val error: Throwable,
    private val presenter: EnterLoginPresenter,
    private val result: ApiErrorHandler
) : Function0<Unit> {
    override fun invoke() {
        if (error is ApiException && error.code == 1000) {
            (presenter.view as? LoginView)?.showRetryError()
        } else {
            // Shadows the constructor's error with the handler's current one for this fallback
            // path.
            val error = result.error
            ErrorTracker.track(result)
            result.handleError(EnterLoginErrorAction(error, presenter))
        }
    }
}
