/*
 * Bound to a BaseCheckMethodSelectorPresenter, this callable function reference handles an
 * ApiErrorHandler. The presenter's common error handling gets the first try. If that declines, API
 * errors 3615 and 3616 both go to handleCodeError, and any other ApiException becomes a mapped
 * dialog. A non-API error is left unhandled.
 */
package com.vk.auth.verification.otp.method_selector.base

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.utils.AuthErrorMapper
import errors2.ApiErrorHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class AuthErrorHandlerFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(errorHandler: Any?): Any? {
        // The cast throws ClassCastException if the argument is not an ApiErrorHandler.
        errorHandler as ApiErrorHandler
        val presenter = receiver as BaseCheckMethodSelectorPresenter
        // Only a false result from handleCommonError lets the specific cases below run.
        if (!presenter.handleCommonError(errorHandler)) {
            val error = errorHandler.error
            if (error is ApiException && error.code == 3615) {
                presenter.handleCodeError()
            } else if (error is ApiException && error.code == 3616) {
                presenter.handleCodeError()
            } else if (error is ApiException) {
                // Any other API error is shown in a dialog
                val mappedError = AuthErrorMapper.toAuthError(presenter.context, error, false)
                // One listener instance is passed for every listener slot of the dialog, so any of
                // its button or dismiss events reach the same presenter handler.
                val errorButtonClickListener = BaseCheckMethodSelectorPresenter.ErrorButtonClickListener(presenter)
                presenter.view?.showDialogDefaults(
                    presenter.getString(2132083876),
                    mappedError.text,
                    presenter.getString(2132084335),
                    errorButtonClickListener,
                    null,
                    errorButtonClickListener,
                    false,
                    errorButtonClickListener,
                    errorButtonClickListener,
                    16
                )
            }
        }
        // Unit is the result of the reference, whichever branch ran.
        return Unit
    }

}
