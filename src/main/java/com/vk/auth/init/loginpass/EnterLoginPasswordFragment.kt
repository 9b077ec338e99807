/*
 * Login-and-password sign-in screen: it binds the layout in onViewCreated and then attaches the
 * presenter. Every edit of the two fields is written into the presenter's login and password,
 * followed by a view-state refresh. Taps on the button, on forgot-password and on re-auth go to
 * presenter methods, and the presenter drives the screen back through the view methods here. A
 * ConfigurationActions entry, keyed by the root view and registered with KeyboardObserverRegistry,
 * switches between a full-width content column with a large photo and a half-width column with a
 * small photo. onDestroyView undoes the listener and observer registrations.
 */
package com.vk.auth.init.loginpass

import android.animation.LayoutTransition
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.vk.auth.ConfigurationActions
import com.vk.auth.R
import com.vk.auth.base.BaseAuthImageFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkAuthIncorrectLoginView
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.KeyboardObserverRegistry
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.util.KeyboardUtils
import com.vk.registration.funnels.CodeTextWatcher
import com.vk.registration.funnels.RegistrationItemsHelper
import com.vk.registration.funnels.TrackingElement.Registration
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * Open class; every use casts presenter to EnterLoginPasswordPresenter.
 */
open class EnterLoginPasswordFragment : BaseAuthImageFragment<EnterLoginPasswordPresenter>(), EnterLoginPasswordView {
    private lateinit var screenContainer: ConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var contentContainer: ViewGroup
    private lateinit var loginEditText: EditText
    private lateinit var passEditText: EditText
    /**
     * Public lateinit; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginButton: View
    private lateinit var passwordContainer: VkAuthPasswordView
    private lateinit var incorrectLoginView: VkAuthIncorrectLoginView
    /**
     * Read from arguments in onCreate and written back by updateLogin, so a recreated view keeps
     * the toolbar icon state.
     */
    private var withCloseButton: Boolean = false

    /**
     * Tracking watchers sit beside the presenter watchers and are removed with them in
     * onDestroyView.
     */
    private val loginFunnel = CodeTextWatcher(Registration.PHONE_NUMBER, TypeRegistrationItem.EventType.LOGIN_TAP)
    private val passwordFunnel = CodeTextWatcher(Registration.PASSWORD, TypeRegistrationItem.EventType.PASSW_TAP)

    private val loginWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        // Also fires on programmatic setText, so fillCredentials pushes its values into the
        // presenter too.
        override fun afterTextChanged(s: Editable) = with(presenter as EnterLoginPasswordPresenter) {
            login = s.toString()
            updateViewState(updateCredentials = false)
        }
    }

    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) = with(presenter as EnterLoginPasswordPresenter) {
            password = s.toString()
            updateViewState(updateCredentials = false)
        }
    }

    /**
     * Lazy, so resources is read only when a layout callback first needs the size, after the
     * fragment is attached.
     */
    private val smallPhotoSize by lazy { resources.getDimensionPixelSize(com.vk.auth.R.dimen.vk_auth_small_photo_size) }
    private val largePhotoSize by lazy { resources.getDimensionPixelSize(com.vk.auth.R.dimen.vk_auth_large_photo_size) }

    /**
     * A null credentialsManager value gives the presenter a null argument instead of failing.
     */
    override fun createPresenter(savedInstanceState: Bundle?) =
        EnterLoginPasswordPresenter(AuthLibBridge.credentialsManager.value?.wrapFragment(this))

    /**
     * The lambdas read the fields when invoked, so they need onViewCreated to have run first.
     */
    override fun getTrackingElements(): List<Pair<Registration, () -> String>> =
        listOf(
            Pair(Registration.PHONE_NUMBER) { loginEditText.text.toString() },
            Pair(Registration.PASSWORD) { RegistrationItemsHelper.textOf(passEditText) }
        )

    /**
     * Puts the caret at the end, e.g. login "ivan" gives selection 4.
     */
    override fun fillCredentials(login: String, password: String?) {
        loginEditText.setText(login)
        loginEditText.setSelection(login.length)

        // A null password clears the field the same way an empty one does.
        if (password != null) {
            passEditText.setText(password)
            passEditText.setSelection(password.length)
        } else {
            passEditText.setText("")
        }
    }

    /**
     * Storing LOGIN in arguments makes onViewCreated show this login after view recreation; with
     * null arguments only the fields change.
     */
    fun updateLogin(login: String) {
        val arguments = arguments
        arguments?.putBoolean("WITH_CLOSE_BUTTON", withCloseButton)
        arguments?.putString("LOGIN", login)
        toolbar?.setNavigationIconVisible(withCloseButton)
        // Passing "" clears any typed password.
        fillCredentials(login, "")
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(requireContext())
    }

    override fun showPasswordHint() {
        AuthUtils.focusAndShowKeyboard(passEditText)
    }

    // This screen shows no terms text.
    override fun showTerms(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit) = Unit

    override fun focusLogin() {
        AuthUtils.focusAndShowKeyboard(loginEditText)
    }

    /**
     * Only the fields are toggled; the button has its own switch in setLoginLoading.
     */
    override fun setLoading(isLoading: Boolean) {
        loginEditText.isEnabled = !isLoading
        passEditText.isEnabled = !isLoading
    }

    override fun setLoginLoading(isLoading: Boolean) {
        loginButton.isEnabled = !isLoading
    }

    override fun showIncorrectLogin() {
        incorrectLoginView.show()
    }

    /**
     * Both the negative button and a cancel by back or outside tap report canceled.
     */
    override fun showConfirmDialog(confirmed: () -> Unit, canceled: () -> Unit) {
        VkBaseAlertDialog.Builder(requireContext())
            .setMessage(R.string.vk_auth_password_qr_profile_dialog_message)
            .setPositiveButton(R.string.vk_auth_password_qr_profile_dialog_positive_button) { _, _ -> confirmed() }
            .setNegativeButton(R.string.vk_auth_password_qr_profile_dialog_cancel_button) { _, _ -> canceled() }
            .setOnCancelListener { canceled() }
            .setCancelable(true)
            .create()
            .show()
    }

    override fun getEventScreen(): EventScreen = EventScreen.HAVE_ACCOUNT_CREDENTIALS

    /**
     * Read before super.onCreate so the flag is set before any base-class work there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        withCloseButton = arguments?.getBoolean("WITH_CLOSE_BUTTON") ?: false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(
            layoutId = R.layout.vk_auth_layout_enter_credentials,
            layoutInflater = inflater,
            container = container
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById may return null; every later scrollView use is null-safe.
        scrollView = view.findViewById(com.vk.auth.R.id.scroll_view)
        screenContainer = ViewCompat.requireViewById(view, R.id.screen_container)
        titleView = ViewCompat.requireViewById(view, R.id.title_text_view)
        contentContainer = ViewCompat.requireViewById(view, R.id.content_container)
        loginEditText = ViewCompat.requireViewById(view, R.id.enter_login_text_view)
        passEditText = ViewCompat.requireViewById(view, R.id.enter_pass_text_view)
        loginButton = ViewCompat.requireViewById(view, R.id.sign_in_button)
        passwordContainer = ViewCompat.requireViewById(view, R.id.pass_container_view)
        incorrectLoginView = ViewCompat.requireViewById(view, R.id.incorrect_login_view)
        // The reset action on the incorrect-login view leads to the forgot-password flow.
        incorrectLoginView.resetClickListener = {
            (presenter as EnterLoginPasswordPresenter).onForgotPasswordClicked()
        }

        // Autofill hints exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            passEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            passEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }

        val appName = AuthLibBridge.authConfig?.appName
        if (appName != null) {
            titleView.text = appName
            titleView.show()
        } else {
            titleView.setGone()
        }

        // Watchers are added before fillCredentials below, so the first fill already sets the
        // presenter's login and an empty password.
        loginEditText.addTextChangedListener(loginWatcher)
        passEditText.addTextChangedListener(passwordWatcher)
        passEditText.setOnEditorActionListener(PasswordEditorActionListener(this))
        loginEditText.addTextChangedListener(loginFunnel)
        passEditText.addTextChangedListener(passwordFunnel)

        loginButton.setOnClickListener {
            (presenter as EnterLoginPasswordPresenter).onLoginClicked()
        }

        passwordContainer.setOnActionClickListener {
            (presenter as EnterLoginPasswordPresenter).onReAuthClicked()
        }

        // With no LOGIN argument the field starts empty.
        val login = arguments?.getString("LOGIN") ?: ""
        toolbar?.setNavigationIconVisible(withCloseButton)
        fillCredentials(login, password = "")

        (view as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        // An unchecked cast, unlike the safe cast above; a non-ViewGroup root throws
        // ClassCastException here.
        val group = view as ViewGroup
        val configurationEntry = ConfigurationActions.Entry(
            view = group,
            onSizeChanged = {
                val set = ConstraintSet()
                set.clone(screenContainer)
                set.getConstraint(R.id.content_container).layout.widthPercent = 1f
                set.applyTo(screenContainer)
                screenContainer.requestLayout()
                val imageSize = largePhotoSize
                imageView?.layoutParams?.let {
                    it.width = imageSize
                    it.height = imageSize
                }
                imageView?.requestLayout()
                scrollView?.post { scrollView?.fullScroll(View.FOCUS_DOWN) }
            },
            onCollapsed = {
                val set = ConstraintSet()
                set.clone(screenContainer)
                set.getConstraint(R.id.content_container).layout.widthPercent = 0.5f
                set.applyTo(screenContainer)
                screenContainer.requestLayout()
                val imageSize = smallPhotoSize
                imageView?.layoutParams?.let {
                    it.width = imageSize
                    it.height = imageSize
                }
                imageView?.requestLayout()
            }
        )
        // Keyed by the root view so onConfigurationChanged and onDestroyView can find the same
        // entry.
        ConfigurationActions[group] = configurationEntry
        // The presenter is attached only after this line, so its callbacks find every view bound.
        KeyboardObserverRegistry.addObserver(configurationEntry)
        (presenter as EnterLoginPasswordPresenter).attachView(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Replays the keyboard state after a configuration change; nothing happens if no entry is
        // stored for this view.
        ConfigurationActions[view as ViewGroup]?.apply {
            // Sizes above the 100 dp threshold count as an open keyboard, e.g. 600 > 263 calls
            // onSizeChanged(600); 0 calls onCollapsed.
            if (KeyboardObserverRegistry.currentSize > KeyboardObserverRegistry.hundredDpPx) {
                onSizeChanged?.invoke(
                    KeyboardObserverRegistry.currentSize.takeIf { it != 0 }
                        ?: KeyboardObserverRegistry.hundredDpPx
                )
            } else {
                onCollapsed?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        // Detaching all four watchers keeps the old views from calling into the presenter or the
        // funnels.
        loginEditText.removeTextChangedListener(loginWatcher)
        passEditText.removeTextChangedListener(passwordWatcher)
        loginEditText.removeTextChangedListener(loginFunnel)
        passEditText.removeTextChangedListener(passwordFunnel)
        val group = view as ViewGroup
        // The observer is removed before the entry is dropped, because the lookup needs the stored
        // entry.
        ConfigurationActions[group]?.let { KeyboardObserverRegistry.removeObserver(it) }
        ConfigurationActions.remove(group)
        super.onDestroyView()
    }
}
