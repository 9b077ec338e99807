package com.vk.auth.satauth

import errors2.ApiErrorHandler
import kotlin.jvm.functions.Function1

internal class CommonErrorHandler(
    private val callback: SatAuthController.SatErrorCallback,
    private val authHelper: SatAuthController
) : Function1<ApiErrorHandler, Unit> {
    override fun invoke(commonError: ApiErrorHandler) {
        val e = commonError.error
        // The error is handled first; the callback then always gets null.
        commonError.handleError(ErrorLogAction(e, authHelper))
        callback.onError(null)
    }
}
