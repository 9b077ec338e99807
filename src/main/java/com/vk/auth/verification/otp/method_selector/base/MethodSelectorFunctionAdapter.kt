/*
 * Runs one of several behaviours for a single-argument call, picked by kind and using the bound
 * receiver as its target.
 */
package com.vk.auth.verification.otp.method_selector.base

import android.view.View
import codestate.MethodSelectorItem
import com.vk.core.ui.bottomsheet.ModalBottomSheetMenu
import com.vk.superapp.core.utils.WebLogger
import app.error.ErrorInfo
import kotlin.jvm.internal.FunctionReferenceImpl

// Several bound function references share this class; kind selects the target.
class MethodSelectorFunctionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 stores the error's code and info on the presenter as a phone-mask-length code
            // state, then moves the presenter on to code checking, in that order.
            0 -> {
                val errorInfo = p1 as ErrorInfo
                val presenter = this.receiver as BaseCheckMethodSelectorPresenter<*>
                val info = errorInfo.info
                val code = errorInfo.code
                presenter.setCodeState(MethodSelectorItem.PhoneMaskLengthItem(code, info))
                presenter.proceedToCodeCheck()
                return Unit
            }
            1 -> {
                p1 as View
                this.receiver as ModalBottomSheetMenu
                return Unit
            }
            else -> {
                val throwable = p1 as Throwable
                this.receiver as WebLogger
                WebLogger.logThrowable(throwable)
                return Unit
            }
        }
    }
}
