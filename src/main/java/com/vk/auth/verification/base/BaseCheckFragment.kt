/*
 * Code-check screen base: createArgs fills the arguments that the getters below read back on every
 * access, and onViewCreated binds the views, wires the buttons and only then calls
 * attachPresenterView, so the presenter finds every view ready. The presenter drives the screen
 * through the overrides (how the code went, errors, loading, resend), and the screen answers with
 * verifyCode, which hands the code to presenter.showCode. Several overrides skip their work when
 * the views are not yet bound, because the presenter may call them before or after the view
 * exists.
 */
package com.vk.auth.verification.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import codestate.CodeState
import com.vk.auth.base.BaseAuthFragment
import com.vk.core.extensions.setOnClickAction
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.R
import io.reactivex.rxjava3.core.Observable
import textchanges.TextChangeEvent

/**
 * Base of the code-check screens: says where the code went, takes the code, shows a wrong one's
 * error and lets the user ask for another code once the wait is over. Its arguments come from
 * [createArgs].
 */
abstract class BaseCheckFragment<P : VerificationView<*>> : BaseAuthFragment<P>(), VerificationPresenter {

    /**
     * Read from the arguments on each access; presenterInfo and codeState throw when the arguments
     * lack them, so the fragment needs arguments built by createArgs.
     */
    val validationSid: String get() = requireArguments().getString(KEY_SID).orEmpty()
    val presenterInfo: VerificationState get() = requireArguments().getParcelable(KEY_INFO, VerificationState::class.java)!!
    val codeState: CodeState get() = requireArguments().getParcelable(KEY_CODE_STATE, CodeState::class.java)!!
    val phoneMask: String? get() = requireArguments().getString(KEY_PHONE_MASK)
    val requestAccessFactor: Boolean get() = requireArguments().getBoolean(KEY_REQUEST_ACCESS_FACTOR)

    /**
     * Bound in onViewCreated; members that touch them before then either check isInitialized or
     * must not be called yet.
     */
    private lateinit var subtitleView: TextView
    private lateinit var codeView: EditText
    private lateinit var errorView: TextView
    private lateinit var continueButton: Button
    private lateinit var resendView: TextView

    /** Attaches this screen to its presenter. */
    abstract fun attachPresenterView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(R.layout.vk_auth_check_fragment, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subtitleView = ViewCompat.requireViewById(view, R.id.vk_check_subtitle)
        codeView = ViewCompat.requireViewById(view, R.id.vk_check_code)
        errorView = ViewCompat.requireViewById(view, R.id.vk_check_error)
        continueButton = ViewCompat.requireViewById<Button>(view, R.id.vk_check_continue).apply {
            // The code is read from the field at click time; the two false flags are ignored by
            // verifyCode below.
            setOnClickAction { verifyCode(codeView.text.toString(), false, false) }
        }
        resendView = ViewCompat.requireViewById<TextView>(view, R.id.vk_check_resend).apply {
            setOnClickAction { onResendClick() }
        }
        // Kept last, so the presenter's first calls find the views bound.
        attachPresenterView()
    }

    override fun getEventScreen() = SchemeStatSak.EventScreen.VERIFICATION_PHONE_VERIFY

    /** Where the code went: the mask given, else the login of the check. */
    private fun shownLogin(): String = phoneMask ?: when (val info = presenterInfo) {
        is VerificationState.VerificationDataState -> info.verificationData.maskedValue
        is VerificationState.VerificationDataWithStats -> info.verificationData.maskedValue
        is VerificationState.ScreenDataVerification -> info.screenData?.maskedValue.orEmpty()
        else -> ""
    }

    /** Shows how the code was sent; a code the state carries is entered at once. */
    override fun showError(codeState: CodeState) {
        // Called before the view exists, this returns without showing anything or entering a
        // carried code.
        if (!::subtitleView.isInitialized) return
        // A repeat or interval state picks the SMS text, and any other state picks the general
        // one; for example, IntervalState with the mask from createArgs fills that mask into
        // vk_auth_check_sms_sent.
        val text = if (codeState is CodeState.RepeatState || codeState is CodeState.IntervalState) {
            R.string.vk_auth_check_sms_sent
        } else {
            R.string.vk_auth_check_code_sent
        }
        subtitleView.text = getString(text, shownLogin())
        // An input state that carries a code fills the field and verifies it at once; an empty
        // value leaves the field as it is.
        if (codeState is CodeState.CodeInputState && codeState.value.isNotEmpty()) onCodeEntered(codeState.value)
    }

    override fun onCodeEntered(code: String) {
        // Setting the text also fires the watchers of any getCodeStatsObservable subscription, so
        // stats see this code too.
        codeView.setText(code)
        verifyCode(code, false, false)
    }

    override fun verifyCode(code: String, verificationStarted: Boolean, retry: Boolean) {
        // The started and retry flags are not used; every path ends in presenter.showCode.
        presenter.showCode(code)
    }

    override fun onResendClick() {
        presenter.setLoading(true)
    }

    /**
     * A retry behaves exactly like a resend click.
     */
    override fun onRetry() = onResendClick()

    override fun setResendEnabled(enabled: Boolean) {
        if (::resendView.isInitialized) resendView.isEnabled = enabled
    }

    /** An error of the typed code; an empty text hides it. */
    override fun showMessage2(str: String) {
        // Unlike the other setters this has no isInitialized check, so it must only run once the
        // view is bound.
        errorView.text = str
        errorView.isVisible = str.isNotEmpty()
    }

    /**
     * Each subscriber gets its own watcher, which is removed when that subscription is disposed;
     * codeView must be bound when subscribing.
     */
    override fun getCodeStatsObservable(): Observable<TextChangeEvent> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = emitter.onNext(TextChangeEvent(s.toString()))
        }
        codeView.addTextChangedListener(watcher)
        emitter.setCancellable { codeView.removeTextChangedListener(watcher) }
    }

    override fun onBackClick() {
        // The activity's back dispatcher decides what leaving means; the bottom-sheet subclass
        // replaces this.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun setLoading(isLoading: Boolean) {
        // Both this and setSubmitEnabled write the same flag, so the last call wins:
        // setLoading(false) after setSubmitEnabled(false) enables the button again.
        if (::continueButton.isInitialized) continueButton.isEnabled = !isLoading
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        if (::continueButton.isInitialized) continueButton.isEnabled = enabled
    }

    companion object {
        private const val KEY_SID = "validationSid"
        private const val KEY_INFO = "presenterInfo"
        private const val KEY_CODE_STATE = "initialCodeState"
        private const val KEY_PHONE_MASK = "phoneMask"
        private const val KEY_REQUEST_ACCESS_FACTOR = "requestAccessFactor"

        /** The arguments of a code check of [presenterInfo] in the validation [validationSid]. */
        @JvmStatic
        fun createArgs(
            phoneMask: String?,
            validationSid: String,
            presenterInfo: VerificationState,
            initialCodeState: CodeState,
            requestAccessFactor: Boolean = false,
        ): Bundle = bundleOf(
            KEY_PHONE_MASK to phoneMask,
            KEY_SID to validationSid,
            KEY_INFO to presenterInfo,
            KEY_CODE_STATE to initialCodeState,
            KEY_REQUEST_ACCESS_FACTOR to requestAccessFactor,
        )
    }
}
