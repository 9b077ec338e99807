package com.vk.auth.verification.otp.method_selector.base

import android.content.Intent
import android.os.Bundle
import codestate.MethodSelectorItem
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepository
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import errors2.ApiErrorHandler

/**
 * Code check screen with a method selector: holds the current method item (code length and mask)
 * and drives the screen through its router.
 */
abstract class BaseCheckMethodSelectorPresenter<V : MethodSelectorRouter>(
    val repository: MethodSelectorRepository,
    savedInstanceState: Bundle?,
    val validationSid: String,
    val presenterInfo: VerificationState,
    val startActivityForResult: (Intent, Int) -> Unit,
) : BaseAuthPresenter<V>(), MethodSelectorPresenter2<V> {

    var currentItem: MethodSelectorItem =
        savedInstanceState?.getParcelable(KEY_ITEM, MethodSelectorItem::class.java) ?: MethodSelectorItem.EmptyItem()
        private set

    fun setCodeState(item: MethodSelectorItem) {
        currentItem = item
    }

    /** A new method item starts a fresh code entry. */
    fun updateView() {
        view?.run {
            clearCode()
            showKeyboard()
        }
    }

    /** The method is chosen: the list goes and the code is entered. */
    fun proceedToCodeCheck() {
        view?.run {
            hideMethods()
            showKeyboard()
        }
    }

    /** A code typed in full; the screens handle it further (submitCode). */
    open fun onCodeEntered(code: String) = Unit

    /** Hands the typed code to the screen's check. */
    fun submitCode(code: String) {
        view?.verifyCode(code, false, false)
    }

    override fun isActive() = view != null

    override fun onBack() {
        view?.close()
    }

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun selectMethod(type: VerificationMethodTypes) {
        view?.showSelectedMethod(type)
    }

    override fun onSaveState(outState: Bundle) {
        outState.putParcelable(KEY_ITEM, currentItem)
    }

    companion object {
        private const val KEY_ITEM = "VkAuthLib_methodSelectorItem"

        /** Errors the screen handles itself are shown through its router; the rest the default way. */
        @JvmStatic
        fun handleError(presenter: BaseCheckMethodSelectorPresenter<*>, errorHandler: ApiErrorHandler) {
            errorHandler.handleError { presenter.view?.showError() }
        }
    }
}
