package com.vk.auth.init.login

import errors2.ApiErrorHandler as CommonError
import kotlin.jvm.internal.Lambda

/**
 * Phone-only validation errors go to PasswordlessAuthErrorHandler.
 */
internal class PasswordlessAuthErrorCallback(
    private val presenter: EnterLoginPresenter,
) : Lambda<Unit>(1), Function1<CommonError, Unit> {

    override fun invoke(commonError: CommonError) {
        commonError.handleError(EnterLoginErrorSubscriber(presenter, commonError))
    }
}
