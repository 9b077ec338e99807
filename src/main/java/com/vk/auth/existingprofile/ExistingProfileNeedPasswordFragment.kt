/*
 * Screen for an existing profile that needs a password. Each edit in the password field is copied
 * into the presenter's login, which clears errors and updates the submit state. "Forgot password"
 * first tries the presenter's white-label flow and otherwise opens the restore screen. Keyboard
 * observers added in initViews scroll to the login button and adjust the root margin.
 * onDestroyView removes the margin observer, and onDestroyViews (run from onDestroy) removes both
 * observers and the text watcher. When the auth callbacks are a VkCustomExistingProfile, the title
 * and subtitle trigger its logout and continue actions.
 */
package com.vk.auth.existingprofile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vk.auth.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkCustomExistingProfile
import com.vk.auth.utils.DelayedViewCallback
import com.vk.auth.utils.IconShadowUtils
import com.vk.auth.utils.KeyboardObserverRegistry
import com.vk.auth.utils.ViewMarginListener
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.show
import com.vk.stat.sak.scheme.SchemeStatSak
import restore.RestoreEvent

internal class ExistingProfileNeedPasswordFragment : ExistingProfileBaseFragment() {

    override fun getLayoutId() = R.layout.vk_auth_existing_need_password

    override fun getEventScreen() = SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT

    private lateinit var scrollingKeyboardObserver: DelayedViewCallback
    private var rootViewObserver: ViewMarginListener? = null

    private lateinit var rootContainer: View
    private lateinit var forgetPassword: View
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private var phoneNumberView: TextView? = null

    override fun initViews(view: View) {
        with(view) {
            rootContainer = ViewCompat.requireViewById<View>(this, R.id.existing_need_password_parent)
            scrollView = ViewCompat.requireViewById<androidx.core.widget.NestedScrollView>(this, R.id.existing_need_password_scroll_view)
            val passwordContainer: VkAuthPasswordView = ViewCompat.requireViewById<VkAuthPasswordView>(this, R.id.need_password_container)
            forgetPassword = ViewCompat.requireViewById<View>(this, R.id.existing_need_password)
            phoneNumberView = ViewCompat.requireViewById<TextView>(this, R.id.existing_no_password_phone_number)
            forgetPassword.setOnClickAction(RestoreClickListener(this@ExistingProfileNeedPasswordFragment))

            passwordView = ViewCompat.requireViewById<EditText>(this, R.id.existing_need_password_edittext)
            // passwordWatcher is a property, so it already exists when initViews runs even though
            // it is declared further down.
            passwordView.addTextChangedListener(passwordWatcher)

            errorView = ViewCompat.requireViewById<TextView>(this, R.id.error_view)

            // The lambda adds Unit because ScrollToBottomAction returns Unit?, which is null when
            // there is no scroll view.
            scrollingKeyboardObserver = DelayedViewCallback({ ScrollToBottomAction(this@ExistingProfileNeedPasswordFragment)(); Unit }, scrollView)
            KeyboardObserverRegistry.addObserver(scrollingKeyboardObserver)

            // Kept in a nullable field so both teardown paths can remove it only if it was
            // created.
            ViewMarginListener(rootContainer).also { observer ->
                KeyboardObserverRegistry.addObserver(observer)
                rootViewObserver = observer
            }

            (AuthLibBridge.authCallbacks as? VkCustomExistingProfile)?.let { customListener ->
                val titleView: TextView = ViewCompat.requireViewById<TextView>(this, R.id.title)
                val mode = VkCustomExistingProfile.Mode.NeedPassword
                titleView.setOnClickAction { customListener.onLogout() }
                val continueView: TextView = ViewCompat.requireViewById<TextView>(this, R.id.subtitle)
                continueView.setOnClickAction { customListener.onContinue() }
            }

            // Focus is requested in a posted task, so it runs after this setup and the view's
            // attachment have finished.
            post {
                passwordView.requestFocus()
            }
        }
    }

    /**
     * Runs from the base onDestroy, after onDestroyView has already removed the margin observer.
     */
    override fun onDestroyViews() {
        KeyboardObserverRegistry.removeObserver(scrollingKeyboardObserver)
        rootViewObserver?.let {
            KeyboardObserverRegistry.removeObserver(it)
        }
        passwordView.removeTextChangedListener(passwordWatcher)
    }

    override fun onDestroyView() {
        rootViewObserver?.let {
            KeyboardObserverRegistry.removeObserver(it)
        }
        super.onDestroyView()
    }

    override fun initListeners() {
        avatarController.loadUrl(data.profile.avatarUrl, IconShadowUtils.createDefaultImageOptions(requireContext()))
        nameView.text = data.profile.fullName

        loginButton.setText(getString(R.string.vk_auth_existing_password_login, data.profile.fullName))

        // A masked phone such as "+7 *** ** 12" is shown with bullets in place of asterisks; a
        // null phone leaves the text null.
        phoneNumberView?.text = data.profile.phone?.replace('*', '•')
    }

    /**
     * Overrides the base version, so loading locks only the password field and leaves the login
     * button as it is.
     */
    override fun setLoading(isLoading: Boolean) {
        passwordView.isEnabled = !isLoading
    }

    override fun clearErrors() {
        passwordView.setBackgroundResource(R.drawable.vk_auth_text_background_normal)
        errorView.setGone()
    }

    /**
     * The red background and the visible message stay until clearErrors runs, which happens on the
     * next edit.
     */
    override fun showError(message: String) {
        passwordView.setBackgroundResource(R.drawable.vk_auth_text_background_error)
        errorView.show()
        errorView.text = message
    }

    /**
     * Setting the text fires passwordWatcher, so the presenter's login is updated too: a null
     * value clears both to "", and a value such as "abc" fills both, with the caret at index 3.
     */
    override fun setLoginFields(login: String, newPassword: String?) {
        if (newPassword != null) {
            passwordView.setText(newPassword)
            passwordView.setSelection(newPassword.length)
        } else {
            passwordView.setText("")
        }
    }

    private val passwordWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {
            (presenter as ExistingProfilePresenter).login = s.toString()
        }
    }

    private class RestoreClickListener(private val fragment: ExistingProfileNeedPasswordFragment) :
        (View) -> Unit {
        override fun invoke(v: View) {
            val presenter = fragment.presenter as ExistingProfilePresenter

            // A true result means the white-label request has started and restore is skipped;
            // otherwise restore opens with the initial login and sid.
            if (!presenter.authWithWhiteLabelInput()) {
                val initialLogin = presenter.initialLogin

                presenter.getAuthRouter().navigateTo(
                    RestoreEvent.RestoreLoginEvent(
                        initialLogin,
                        presenter.signUpDataHolder.sid,
                        RestoreNavValue.REG_SCREEN
                    )
                )
            }
        }
    }

    private class ScrollToBottomAction(private val fragment: ExistingProfileNeedPasswordFragment) :
        () -> Unit? {
        override fun invoke(): Unit? {
            // Scrolls vertically to the login button's bottom edge; this does nothing and returns
            // null when scrollView is null.
            return fragment.scrollView?.scrollTo(0, fragment.loginButton.bottom)
        }
    }
}
