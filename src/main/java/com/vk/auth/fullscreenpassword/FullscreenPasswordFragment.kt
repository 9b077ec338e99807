/*
 * Shows a full-screen password entry that a PasswordAuthPresenter drives through the
 * PasswordAuthView methods (errors, loading state, recovery option, login subtitle). onViewCreated
 * binds the views, wires the clicks and a text watcher to the presenter, and attaches the view
 * last. Every password edit reaches the presenter through onPasswordChanged. onDestroyView removes
 * the keyboard observer and the text watcher that onViewCreated added, before the base class tears
 * the view down.
 */
package com.vk.auth.fullscreenpassword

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
import com.vk.auth.R
import com.vk.auth.base.BaseAuthImageFragment
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.KeyboardObserverRegistry
import com.vk.auth.utils.ViewMarginListener
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.stat.sak.scheme.SchemeStatSak
import app.ui.theme.resolveThemeColor
import androidx.core.view.ViewCompat

open class FullscreenPasswordFragment : BaseAuthImageFragment<PasswordAuthPresenter<PasswordAuthView>>(), PasswordAuthView {
    private lateinit var rootContainer: View
    private lateinit var subtitle: TextView
    private lateinit var passwordContainer: VkAuthPasswordView
    private lateinit var forgetPassword: TextView
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private lateinit var verifyByPhone: View

    private var inputHelper: ViewMarginListener? = null

    /**
     * Params come from the "FULLSCREEN_PASSWORD_DATA" argument. If that key is missing,
     * getParcelable returns null and null is passed to the presenter.
     */
    override fun createPresenter(savedInstanceState: Bundle?): PasswordAuthPresenter<PasswordAuthView> =
        FullscreenPasswordPresenter(requireArguments().getParcelable("FULLSCREEN_PASSWORD_DATA"))

    override fun setLoading(isLoading: Boolean) {
        // The submit button is enabled only when nothing is loading and the presenter reports a
        // filled password. For example, loading = false with an empty field still leaves it
        // disabled. With no loadingButton, only verifyByPhone changes.
        loadingButton?.isEnabled = !isLoading && presenter.isPasswordFilled()
        verifyByPhone.isEnabled = !isLoading
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showPublicLogin(publicLogin: String, useLogin: Boolean) {
        val identifier = getString(if (useLogin) R.string.vk_auth_technical_data_login else R.string.vk_auth_technical_data_phone)
        val rawText = getString(R.string.vk_auth_enter_password, identifier, publicLogin)
        // The first occurrence of publicLogin in the formatted text is colored. For a login of
        // length 6 found at index 20, the span covers [20, 26). This relies on the string resource
        // actually including publicLogin.
        val publicLoginBold = rawText.indexOf(publicLogin)
        val endBoldIndex = publicLoginBold + publicLogin.length

        val spannable = SpannableStringBuilder(rawText)
        // Despite the "Bold" names, only a theme-resolved foreground color is applied; no bold
        // style is set.
        val color = resolveThemeColor(requireContext(), R.attr.vk_text_primary)
        spannable.setSpan(ForegroundColorSpan(color), publicLoginBold, endBoldIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        subtitle.text = spannable
    }

    override fun getEventScreen() = SchemeStatSak.EventScreen.AUTH_PASSWORD

    /**
     * The subtitle is hidden with setGone, so it takes no layout space.
     */
    override fun hideLogin() = subtitle.setGone()

    override fun setPassword(password: String) {
        // setText fires passwordWatcher, so a password set by the presenter also comes back to it
        // through onPasswordChanged.
        passwordView.setText(password)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(R.layout.vk_auth_passwordless_login, inflater, null)

    override fun onDestroyView() {
        // inputHelper is null if onViewCreated never ran, so nothing is removed in that case.
        inputHelper?.let { KeyboardObserverRegistry.removeObserver(it) }
        passwordView.removeTextChangedListener(passwordWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer = ViewCompat.requireViewById(view, R.id.vk_password_root)
        subtitle = ViewCompat.requireViewById(view, R.id.vk_auth_subscribe_title)
        passwordContainer = ViewCompat.requireViewById(view, R.id.vk_password_input_container)
        forgetPassword = ViewCompat.requireViewById(view, R.id.vk_forget_password)
        forgetPassword.setOnClickListener { presenter.onRestoreClicked() }

        passwordView = ViewCompat.requireViewById(view, R.id.vk_password)
        passwordView.addTextChangedListener(passwordWatcher)

        errorView = ViewCompat.requireViewById(view, R.id.vk_password_error)
        verifyByPhone = ViewCompat.requireViewById(view, R.id.vk_verify_by_phone)
        // Action 0 makes the shared listener call presenter.onPhoneAuthSelected.
        verifyByPhone.setOnClickListener(FullscreenPasswordClickListener(this, 0))
        loadingButton?.setOnClickListener { presenter.onLoginAuthRequested() }

        // The observer is kept in inputHelper so onDestroyView can remove that same instance.
        inputHelper = ViewMarginListener(rootContainer).also { KeyboardObserverRegistry.addObserver(it) }
        AuthUtils.focusAndShowKeyboard(passwordView)
        // Attaching last means any view method the presenter calls from attachView finds every
        // lateinit view already bound.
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

    /**
     * Restores the normal input background and removes the error text from layout.
     */
    override fun hidePasswordError() {
        setupPasswordBackgroundId(false)
        errorView.setGone()
    }

    override fun showPasswordRecovery() {
        verifyByPhone.show()
        // The forget-password link keeps its onRestoreClicked handler; only its label changes.
        forgetPassword.setText(R.string.vk_auth_choose_other_method)
    }

    override fun setSubmitLoading(isLoading: Boolean) {
        // Unlike setLoading, this ignores whether the password is filled and leaves verifyByPhone
        // untouched.
        loadingButton?.isEnabled = !isLoading
    }

    /**
     * Created with the fragment instance, so it exists before onViewCreated registers it. The
     * presenter is read only when text changes.
     */
    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The whole current text is forwarded after every edit, including deletions down to an
            // empty string.
            presenter.onPasswordChanged(s.toString())
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}
