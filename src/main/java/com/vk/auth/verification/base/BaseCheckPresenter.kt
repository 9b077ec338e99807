package com.vk.auth.verification.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import codestate.CodeState
import com.vk.auth.base.BaseAuthPresenter

/**
 * Base of the code-check presenters: the code state (how the code was sent and when another may
 * be asked for) and what the check is for ([presenterInfo]). The screen asks for a code with
 * [setLoading] and hands a typed or received one to [showCode], which checks it with [checkAccessCode].
 */
abstract class BaseCheckPresenter<V : VerificationPresenter>(
    codeState: CodeState,
    savedInstanceState: Bundle?,
    val presenterInfo: VerificationState,
) : BaseAuthPresenter<V>(), VerificationView<V> {

    /** A new state is shown at once; resend waits until its time is over. */
    var codeState: CodeState = savedInstanceState?.getParcelable(KEY_CODE_STATE, CodeState::class.java) ?: codeState
        @JvmName("assignCodeState") set(value) {
            field = value
            showCodeState()
        }

    fun setCodeState(state: CodeState) {
        codeState = state
    }

    /** The errors of this presenter's requests, shown on its view. */
    val commonErrorHandler get() = commonErrorHost

    /** Enables resend once the current state's wait is over. */
    inner class ResendTimer {
        private val handler = Handler(Looper.getMainLooper())
        private val enable = Runnable { view?.setResendEnabled(true) }

        fun reset() {
            handler.removeCallbacks(enable)
            val state = codeState as? CodeState.TimedState
            val left = if (state == null) 0L else state.startMillis + state.endMillis - System.currentTimeMillis()
            view?.setResendEnabled(left <= 0)
            if (left > 0) handler.postDelayed(enable, left)
        }

        fun cancel() = handler.removeCallbacks(enable)
    }

    var resendTimer: ResendTimer? = ResendTimer()

    private fun showCodeState() {
        view?.showError(codeState)
        resendTimer?.reset()
    }

    override fun attachView(view: V) {
        super.attachView(view)
        showCodeState()
    }

    override fun isActive() = view != null

    override fun showProgress() = updateProgressCount(progressCount + 1)

    override fun hideProgress() = updateProgressCount(progressCount - 1)

    /** Asks for a code: resend stays off until the answer's wait is over. */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) view?.setResendEnabled(false)
    }

    /** A code the user typed or the phone received. */
    override fun showCode(code: String) = checkAccessCode(code)

    /** Nothing calls it: the phone is the check's own. */
    override fun showPhone(phone: String) = Unit

    /** Checks [code]; the error of an earlier check goes. */
    open fun checkAccessCode(code: String) {
        view?.showMessage2("")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_CODE_STATE, codeState)
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        super<BaseAuthPresenter>.onDestroy()
    }

    companion object {
        private const val KEY_CODE_STATE = "VkAuthLib_codeState"
    }
}
