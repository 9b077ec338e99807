/*
 * Logs a failed password check and gives the error handler a ShowErrorAction, which may show the
 * error on the presenter's view.
 */
package com.vk.auth.enterpassword

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

internal class PasswordCheckErrorHandler(private val presenter: EnterPasswordPresenter) :
    Function1<ApiErrorHandler, Unit> {

    override fun invoke(errorHandler: ApiErrorHandler) {
        val error = errorHandler.error
        VKCLogger.logThrowable(error)
        errorHandler.handleError(ShowErrorAction(presenter, error))
    }
}
