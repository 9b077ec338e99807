package com.vk.auth.base

import commonerrors.CommonApiErrorHandler
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CommonErrorHandler(
    @JvmField internal val presenter: BaseAuthPresenter<AuthView2>
) : Lambda<Unit>(1), Function1<CommonApiErrorHandler, Unit> {

    override fun invoke(commonError: CommonApiErrorHandler) {
        // Hands the handler its own error wrapped in an action, letting handleError decide whether
        // presenter handling runs.
        commonError.handleError(PresenterErrorAction(presenter, commonError.error))
    }
}
