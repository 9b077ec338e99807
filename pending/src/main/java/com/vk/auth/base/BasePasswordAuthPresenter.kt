package com.vk.auth.base

import authstate.AuthState
import com.vk.superapp.core.api.models.ApiAnswer
import errors2.ApiErrorHandler

internal abstract class BasePasswordAuthPresenter<V : AuthView> : BaseAuthPresenter<V>() {

    abstract fun onPasswordReset()

    inner class BasePasswordPresenterAuthObserver : AuthPresenterObserver() {

        // Only the expired-password case is given a handler here. It hands off to onPasswordReset.
        override fun handleAuthResult(authState: AuthState, answer: ApiAnswer, answerError: ApiErrorHandler) {
            answerError.handleError(
                passwordIsExpired = { onPasswordReset() },
            )
        }
    }
}
