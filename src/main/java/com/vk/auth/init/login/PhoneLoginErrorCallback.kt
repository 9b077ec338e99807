/*
 * Error handler for phone-first validation. It hands each error to EnterLoginErrorWatcher,
 * together with the presenter and the error.
 */
package com.vk.auth.init.login

import errors2.ApiErrorHandler
import kotlin.jvm.internal.Lambda

internal class PhoneLoginErrorCallback(
    private val presenter: EnterLoginPresenter,
) : Lambda<Unit>(1), Function1<ApiErrorHandler, Unit> {

    override fun invoke(commonError: ApiErrorHandler) {
        commonError.handleError(EnterLoginErrorWatcher(presenter, commonError))
    }
}
