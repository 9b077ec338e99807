package com.vk.auth.enterpassword

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

internal class PasswordCheckErrorHandler(private val presenter: EnterPasswordPresenter) :
    Function1<ApiErrorHandler<Unit>, Unit> {

    override fun invoke(errorHandler: ApiErrorHandler<Unit>) {
        val error = errorHandler.error
        // Logged before the handler decides whether to run the show-error action.
        VKCLogger.d(error)
        errorHandler.handle(ShowErrorAction(presenter, error))
    }
}
