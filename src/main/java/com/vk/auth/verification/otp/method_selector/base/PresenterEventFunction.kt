/*
 * Bound to a BaseCheckMethodSelectorPresenter, this reference takes an ErrorInfo and stores its
 * code and info as a PhoneMaskItem code state. It then calls updateView so the view reflects the
 * new state.
 */
package com.vk.auth.verification.otp.method_selector.base

import codestate.MethodSelectorItem
import app.error.ErrorInfo
import kotlin.jvm.internal.FunctionReferenceImpl

class PresenterEventFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        result as ErrorInfo
        val presenter = receiver as BaseCheckMethodSelectorPresenter<*>
        presenter.setCodeState(MethodSelectorItem.PhoneMaskItem(result.code, result.info))
        presenter.updateView()
        return Unit
    }

}
