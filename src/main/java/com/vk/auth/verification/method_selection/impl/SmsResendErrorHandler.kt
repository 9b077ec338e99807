/*
 * Turns a failed resend into one of five command states, pushes it to the view, copies it to stats
 * and reports a ResendSmsFailedAction with an empty list and true.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.utils.isRetryableError
import com.vk.auth.utils.isUserBanned
import errors2.ApiErrorHandler
import java.io.IOException

class SmsResendErrorHandler(private val presenter: MethodSelectorPresenter): Function1<ApiErrorHandler, Unit> {
    override fun invoke(error: ApiErrorHandler) {
        val throwable = error.error

        // Branch order decides overlaps. An IOException, or an ApiException with code -1, cancels
        // first. After the non-ApiException branch, throwable is smart-cast to ApiException, so a
        // retryable error wins over a ban and gets SubmitCommand.
        presenter.state = when {
            throwable is IOException || (throwable is ApiException && throwable.code == -1) -> MethodSelectionState.Command.CancelCommand(
                error
            )

            throwable !is ApiException -> MethodSelectionState.Command.DismissCommand(error)
            throwable.isRetryableError() -> MethodSelectionState.Command.SubmitCommand(error)
            throwable.isUserBanned() -> MethodSelectionState.Command.RetryCommand(error)
            else -> MethodSelectionState.Command.ClickCommand(error)
        }
        // Same steps as elsewhere: view first, then stats, then the failure notification.
        presenter.view?.setState(presenter.state)
        presenter.stats.state = presenter.state
        presenter.stats.notifyResult(ResendSmsFailedAction(), ArrayList(), true)
    }
}
