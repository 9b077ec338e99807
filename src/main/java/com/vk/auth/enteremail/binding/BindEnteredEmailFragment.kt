/*
 * Drives the email verification code screen. It builds its presenter from the fragment arguments,
 * binds the code cells, resend link, timer, progress bar and email label, and carries out the view
 * calls the presenter makes. Each text change in the code field reaches the presenter through an
 * Rx subscription held from onViewCreated to onDestroyView. When the screen comes back after a
 * stop, focus and the keyboard return to the selected code cell.
 */
package com.vk.auth.enteremail.binding

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.verification.base.ui.VkCheckEditText
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.subscribeWithResult
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.core.extensions.getThemeColor
import com.vk.registration.funnels.RegistrationFunnelTracker
import games.my.cloud.R
import io.reactivex.rxjava3.disposables.Disposable
import textchanges.TextChangeEvent
import textchanges.textChanges

internal class BindEnteredEmailFragment : BaseAuthFragment<BindEnteredEmailPresenter>(), RegistrationFunnelTracker, BindEnteredEmailView {
    override fun getEventScreen() = SchemeStatSak.EventScreen.EMAIL_VERIFICATION

    internal var codeInput: VkCheckEditText? = null
    private var resendView: VkAuthTextView? = null
    private var timerView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var emailView: VkAuthTextView? = null

    private var codeSubscription: Disposable? = null

    private var codeLength: Int = 0
    private var wasStopped: Boolean = false

    override fun createPresenter(savedInstanceState: Bundle?): BindEnteredEmailPresenter {
        // The arguments must hold the parcelable under "screen_args_key", or error throws
        // IllegalStateException. The code length is kept here because the view that needs it does
        // not exist yet.
        val screenArgs = arguments?.getParcelable<BindEnteredEmailArgs>("screen_args_key")
            ?: error("Opening fragment without sid arg")
        codeLength = screenArgs.codeLength
        return BindEnteredEmailPresenter(screenArgs, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(R.layout.vk_contract_bind_email, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailView = view.findViewById(R.id.emailView)
        codeInput = view.findViewById(R.id.code)
        resendView = view.findViewById(R.id.resend)
        timerView = view.findViewById(R.id.timer)
        progressBar = view.findViewById(R.id.progress)

        (presenter as BindEnteredEmailContract).attachView(this)
        // Uses the codeLength saved in createPresenter, which is still 0 if that has not run.
        codeInput?.setDigitsNumber(codeLength)
        codeSubscription = codeInput?.let { input ->
            input.editText.textChanges().subscribeWithResult { event ->
                (presenter as BindEnteredEmailContract).onCodeChanged((event as TextChangeEvent).text.toString())
            }
        }
        resendView?.setOnClickAction { (presenter as BindEnteredEmailContract).onResendClick() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the old view's text listener from reaching the presenter, and clearing
        // the field leaves room for the subscription the next onViewCreated stores.
        codeSubscription?.dispose()
        codeSubscription = null
    }

    override fun clearCode() {
        // Empties the cells, puts the cursor at the start and then shows the wrong-code message.
        codeInput?.setText("")
        codeInput?.setSelection(0)
        codeInput?.showError(getString(R.string.vk_auth_wrong_code))
    }

    override fun setLoading(loading: Boolean) {
        resendView?.isEnabled = !loading
        codeInput?.setIsEnabled(!loading)
    }

    override fun showEmail(email: String) {
        val formattedEmail = getString(R.string.vk_auth_verify_email, email)
        val spannableString = SpannableString(formattedEmail)
        val startIndex = formattedEmail.indexOf(email)
        val endIndex = startIndex.let {
            if (it != -1) it + email.length else it
        }
        if (startIndex != -1) {
            spannableString.setSpan(ForegroundColorSpan(requireContext().getThemeColor(R.attr.vk_accent)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        emailView?.text = spannableString
    }

    override fun showKeyboard() {
        // Focus is taken 150 ms later through the view's handler. With no view, nothing is
        // scheduled.
        view?.postDelayed({
            codeInput?.selectedCellView?.let { AuthUtils.focusAndShowKeyboard(it) }
        }, 150L)
    }

    override fun showTimer(time: String?) {
        // A null time hides the timer, and any other value shows it inside the try-again string.
        timerView?.isVisible = time != null
        time?.let { timerView?.text = getString(R.string.vk_auth_try_again_timer, it) }
    }

    override fun setCode(code: String) {
        codeInput?.setText(code)
        codeInput?.setSelection(code.length)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        progressBar?.isVisible = enabled
    }

    override fun setResendVisible(visible: Boolean) {
        resendView?.isVisible = visible
    }

    override fun onStart() {
        super.onStart()
        // Only onStop sets wasStopped, so the first start skips this and only a return from a stop
        // posts ActionRunnable kind 0.
        if (wasStopped) {
            wasStopped = false
            view?.post(ActionRunnable(0, this))
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }
}
