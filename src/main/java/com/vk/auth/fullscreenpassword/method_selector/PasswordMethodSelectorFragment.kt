/*
 * Shows a password screen whose second option opens a verification-method selector through
 * VerificationMethodLauncher. A PasswordMethodSelectorPresenter drives it through
 * PasswordSelectorView. Password edits go to presenter.setPassword, the submit button to
 * onToPassword, and the phone option to presenter.launchMethodSelector. Selector results come back
 * through selectionCallbacks to onMethodChosen or onForgotPassword. Each time the view is created,
 * the launcher is reattached to the activity's fragment manager with those callbacks before any
 * view is bound. onDestroyView removes the keyboard observer and text watcher.
 */
package com.vk.auth.fullscreenpassword.method_selector

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.crypto.tink.integration.android.MethodSelectionHandlers
import com.vk.auth.base.BaseAuthImageFragment
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.KeyboardObserverRegistry
import com.vk.auth.utils.ViewMarginListener
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.R
import launcher.VerificationMethodLauncher
import app.ui.theme.resolveThemeColor
import androidx.core.view.ViewCompat

/**
 * Layout and view ids match FullscreenPasswordFragment. This class keeps no reference to the
 * forget-password view, and the phone option goes through the presenter instead of
 * FullscreenPasswordClickListener.
 */
open class PasswordMethodSelectorFragment : BaseAuthImageFragment<PasswordSelectorPresenter>(), PasswordSelectorView {
    private lateinit var rootContainer: View
    private lateinit var subtitle: TextView
    private lateinit var passwordContainer: VkAuthPasswordView
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private lateinit var verifyByPhone: View

    private var inputHelper: ViewMarginListener? = null
    /**
     * A single instance is used both to launch the selector and to reattach callbacks after view
     * recreation.
     */
    private val methodSelectorLauncher = VerificationMethodLauncher(11)

    /**
     * This key is read again in launchMethodSelector to build the selector request.
     */
    override fun createPresenter(savedInstanceState: Bundle?) =
        PasswordMethodSelectorPresenter(requireArguments().getParcelable("PASSWORD_METHOD_SELECTOR_DATA"))

    override fun setLoading(isLoading: Boolean) {
        // The submit button is enabled only when not loading and the presenter reports a password
        // entered. For example, isLoading = false with nothing typed keeps it disabled.
        loadingButton?.isEnabled = !isLoading && presenter.isPasswordEntered()
        verifyByPhone.isEnabled = !isLoading
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showPublicLogin(publicLogin: String, useLogin: Boolean) {
        val identifier = getString(if (useLogin) R.string.vk_auth_technical_data_login else R.string.vk_auth_technical_data_phone)
        val rawText = getString(R.string.vk_auth_enter_password, identifier, publicLogin)
        // Colors the first occurrence of publicLogin. For a login of length 6 found at index 20,
        // the span covers [20, 26). This relies on the formatted string including publicLogin.
        val publicLoginBold = rawText.indexOf(publicLogin)
        val endBoldIndex = publicLoginBold + publicLogin.length

        val spannable = SpannableStringBuilder(rawText)
        val color = resolveThemeColor(requireContext(), R.attr.vk_text_primary)
        spannable.setSpan(ForegroundColorSpan(color), publicLoginBold, endBoldIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        subtitle.text = spannable
    }

    override fun launchMethodSelector() {
        // Params are re-read from arguments on every launch. If they are absent, data is null and
        // both sid and login become empty strings through orEmpty. sid is filled from the phone
        // field.
        val data = requireArguments().getParcelable<FullscreenPasswordParams>("PASSWORD_METHOD_SELECTOR_DATA")
        val methodSelectorParams = VerificationMethodRequest(
                sid = data?.phone.orEmpty(),
                login = data?.login.orEmpty(),
                methodType = VerificationMethodTypes.PASSWORD,
        )
        // This is the activity's supportFragmentManager, the same one passed to reattach in
        // onViewCreated.
        val fm = requireActivity().supportFragmentManager
        methodSelectorLauncher.launch(fm, selectionCallbacks, methodSelectorParams)
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.AUTH_PASSWORD

    override fun setPassword(password: String) {
        passwordView.setText(password)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(R.layout.vk_auth_passwordless_login, inflater, null)

    override fun onDestroyView() {
        inputHelper?.let { KeyboardObserverRegistry.removeObserver(it) }
        passwordView.removeTextChangedListener(passwordWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the views are bound. selectionCallbacks is a property initialized at
        // construction, so it is ready here.
        methodSelectorLauncher.reattach(requireActivity().supportFragmentManager, selectionCallbacks)
        rootContainer = ViewCompat.requireViewById(view, R.id.vk_password_root)
        subtitle = ViewCompat.requireViewById(view, R.id.vk_auth_subscribe_title)
        passwordContainer = ViewCompat.requireViewById(view, R.id.vk_password_input_container)
        // The link is used only for its click, which calls onForgotPassword, the same as the
        // selector's second callback.
        ViewCompat.requireViewById<TextView>(view, R.id.vk_forget_password).setOnClickListener { presenter.onForgotPassword() }

        passwordView = ViewCompat.requireViewById(view, R.id.vk_password)
        passwordView.addTextChangedListener(passwordWatcher)

        errorView = ViewCompat.requireViewById(view, R.id.vk_password_error)
        verifyByPhone = ViewCompat.requireViewById(view, R.id.vk_verify_by_phone)
        // The phone option asks the presenter first rather than opening the selector directly.
        verifyByPhone.setOnClickListener { presenter.launchMethodSelector() }
        loadingButton?.setOnClickListener { presenter.onToPassword() }

        // The observer is stored so onDestroyView removes that same instance.
        inputHelper = ViewMarginListener(rootContainer).also { KeyboardObserverRegistry.addObserver(it) }
        AuthUtils.focusAndShowKeyboard(passwordView)
        // Attaching last means presenter calls made during attachView find every lateinit view
        // initialized.
        presenter.attachView(this)
    }

    private fun setupPasswordBackgroundId(error: Boolean) {
        val id = if (error) R.drawable.vk_auth_ui_bg_password_error else R.drawable.vk_auth_ui_bg_password
        passwordContainer.setPasswordBackgroundId(id)
    }

    override fun showPasswordError() {
        setupPasswordBackgroundId(true)
        errorView.show()
    }

    override fun hidePasswordError() {
        setupPasswordBackgroundId(false)
        errorView.setGone()
    }

    override fun showPasswordRecovery() {
        // Only reveals the phone option; the forget-password label is left as it is.
        verifyByPhone.show()
    }

    override fun setSubmitLoading(isLoading: Boolean) {
        // Ignores isPasswordEntered and does not touch verifyByPhone, unlike setLoading.
        loadingButton?.isEnabled = !isLoading
    }

    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The full text, including an empty string after clearing, is sent to the presenter on
            // every edit.
            presenter.setPassword(s.toString())
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The first handler receives the chosen VerificationMethodTypes value for onMethodChosen; the
     * second routes to onForgotPassword. Both read presenter only when invoked.
     */
    private val selectionCallbacks = MethodSelectionHandlers(
            { type: VerificationMethodTypes -> presenter.onMethodChosen(type) },
            { presenter.onForgotPassword() },
    )
}
