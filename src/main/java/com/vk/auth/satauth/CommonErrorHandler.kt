package com.vk.auth.satauth

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler
import kotlin.jvm.functions.Function1

internal class CommonErrorHandler(
    private val callback: SatAuthController.SatErrorCallback,
    private val authHelper: SatAuthController
) : Function1<ApiErrorHandler, Unit> {
    /**
     * Logs the cause and lets the error be handled, notifies the callback, then reports that
     * neither login nor token auth succeeded.
     */
    override fun invoke(commonError: ApiErrorHandler) {
        val error = commonError.error
        VKCLogger.logThrowable(error)
        commonError.handleError(ErrorLogAction(error, authHelper))
        callback.onError(null)

        zd.ErrorReporter.report(IllegalStateException("User is not logged in, and it was not possible to auth by the superappToken"))
    }
}
