/*
 * Bound to a BaseCheckMethodSelectorPresenter, this reference forwards each ApiErrorHandler it
 * receives to the presenter's static handleError and returns Unit.
 */
package com.vk.auth.verification.otp.method_selector.base

import errors2.ApiErrorHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorResultFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(errorHandler: Any?): Any? {
        errorHandler as ApiErrorHandler
        BaseCheckMethodSelectorPresenter.handleError(receiver as BaseCheckMethodSelectorPresenter<*>, errorHandler)
        return Unit
    }

}
