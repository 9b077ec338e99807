/*
 * Error handler for phone-only validation. It hands each error to EnterLoginErrorSubscriber,
 * together with the presenter and the error itself.
 */
package com.vk.auth.init.login

import errors2.ApiErrorHandler
import kotlin.jvm.internal.Lambda

internal class PasswordlessAuthErrorCallback(
    private val presenter: EnterLoginPresenter,
) : Lambda<Unit>(1), Function1<ApiErrorHandler, Unit> {

    override fun invoke(commonError: ApiErrorHandler) {
        commonError.handleError(EnterLoginErrorSubscriber(presenter, commonError))
    }
}
