/*
 * The fragment builds its presenter with the credentials manager wrapped around it, binds the
 * field, error text and continue button, and fills the field from the "LOGIN" argument before it
 * attaches itself as the presenter's view. From then on, typing, focus loss and the continue
 * actions go to the presenter, and the presenter calls back through the view methods below. The
 * next steps open through AuthLibBridge.signUpRouter. The presenter is detached before the view is
 * torn down, and the callback is released only when the fragment itself is destroyed.
 */
package com.vk.auth.init.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vk.auth.R
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.utils.AuthUtils
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.util.KeyboardUtils

/**
 * The login-entry screen: the user types a phone or email, EnterLoginPresenter checks it with the
 * server and opens the step the answer names; the screen shows what can't go on (an empty or
 * unknown login) under the field.
 */
class EnterLoginFragment : BaseAuthFragment<EnterLoginPresenter>(), EnterLoginView {

    private lateinit var loginEditText: EditText
    private lateinit var errorView: TextView
    private lateinit var continueButton: View

    /**
     * With no credentials manager present, the presenter gets null instead of a wrapper.
     */
    override fun createPresenter(savedInstanceState: Bundle?) =
        EnterLoginPresenter(AuthLibBridge.credentialsManager.value?.wrapFragment(this), false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(R.layout.vk_auth_enter_login, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginEditText = ViewCompat.requireViewById(view, R.id.enter_login_field)
        errorView = ViewCompat.requireViewById(view, R.id.enter_login_error)
        continueButton = ViewCompat.requireViewById(view, R.id.enter_login_continue)
        // A missing "LOGIN" argument leaves the field empty.
        loginEditText.setText(arguments?.getString("LOGIN").orEmpty())
        // The text is set before the watcher is added, so the first value reaches the presenter by
        // this assignment and not through setLogin.
        presenter.login = loginEditText.text.toString()
        loginEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            // Every change goes to the presenter, including the text that setLogin below puts in.
            override fun afterTextChanged(s: Editable) = presenter.setLogin(s.toString())
        })
        // Input is tracked only when the field loses focus, not on each keystroke.
        loginEditText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.trackLoginInput() }
        // Any editor action, whatever its id, starts the check and is consumed.
        loginEditText.setOnEditorActionListener { _, _, _ -> presenter.checkAccount(); true }
        continueButton.setOnClickListener { presenter.checkAccount() }
        // This comes last because the lateinit views above must already be set when the presenter
        // calls back into the screen.
        presenter.attachView(this)
    }

    /**
     * Detaching here keeps the presenter from reaching views that are about to go away.
     */
    override fun onBeforeDestroyView() = presenter.detachView()

    override fun onDestroy() {
        presenter.releaseCallback()
        super.onDestroy()
    }

    /**
     * The error stays visible until refreshLoginState hides it.
     */
    private fun showFieldError(text: String) {
        errorView.text = text
        errorView.show()
    }

    /**
     * Only the field is locked; the button keeps whatever setSubmitEnabled last gave it.
     */
    override fun setLoading(isLoading: Boolean) {
        loginEditText.isEnabled = !isLoading
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun refreshLoginState() {
        errorView.setGone()
        // A login of only spaces counts as blank, so the button stays off.
        continueButton.isEnabled = presenter.login.isNotBlank()
    }

    override fun showEmptyLoginError() = showFieldError(getString(R.string.vk_auth_enter_login_empty))

    override fun showUserNotFound() = showFieldError(getString(R.string.vk_auth_enter_login_not_found))

    override fun showNoAvailableFactors() = showFieldError(getString(R.string.vk_auth_enter_login_no_factors))

    override fun showRetryError() = showFieldError(getString(R.string.vk_auth_enter_login_retry))

    override fun showError(message: String) = showFieldError(message)

    override fun setLogin(login: String) {
        loginEditText.setText(login)
        // This puts the cursor at the end; for example, "user@x" gives selection 6.
        loginEditText.setSelection(login.length)
    }

    /**
     * The field gets focus and the keyboard so the user can type the login by hand.
     */
    override fun onCredentialsCancelled() = AuthUtils.focusAndShowKeyboard(loginEditText)

    override fun showSmartLockConfirmation(onAgree: () -> Unit, onCancel: () -> Unit) {
        // Closing the dialog by back or an outside tap also runs onCancel, the same as the
        // negative button.
        VkBaseAlertDialog.Builder(requireContext())
            .setMessage(R.string.vk_auth_enter_login_smart_lock)
            .setPositiveButton(R.string.vk_ok) { _, _ -> onAgree() }
            .setNegativeButton(R.string.vk_cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    /** The sign-up, as the welcome screen's button starts it. */
    override fun showSignUp() = AuthLibBridge.signUpRouter.startSignUp()

    /** A code to the phone instead of the password. */
    override fun showSmsScreen() = presenter.switchToPasswordless()

    /** The other ways to sign in: the welcome screen. */
    override fun showAlternativeLogin() = AuthLibBridge.signUpRouter.openLanding(true)

    /** The login and password together, the typed login kept. */
    override fun showPasswordScreen() = AuthLibBridge.signUpRouter.openLoginPassword(presenter.login, false)

    // This screen shows no terms text.
    override fun showTerms(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit) = Unit

    /**
     * Ending the load only unlocks the field again.
     */
    override fun hideLoader() = setLoading(false)

    override fun hideKeyboard() = KeyboardUtils.hideKeyboard(requireContext())
}
