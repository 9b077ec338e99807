/*
 * Builds its child views in code, stacked vertically, and wires the phone and login edits, the
 * continue and country taps and account taps to the presenter it creates. The presenter settles on
 * a state and calls back render, the enable setters or the message methods. Its work is tied to
 * the window: onAttachedToWindow starts its loading and subscriptions, and onDetachedFromWindow
 * clears them. Toasts, the inline error and dialogs all come from this same view, so the presenter
 * needs no other UI handle.
 */
package com.vk.auth.ui.fastlogin

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.delegates.validatephone.ValidatePhoneRouter
import com.vk.auth.ui.VkAuthPhoneView
import com.vk.auth.validation.ValidationResultListener
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import games.my.cloud.R

/**
 * The fast-login screen: the phone entry (country code and number), a
 * login field where email sign-in is offered, an inline error, the continue button, a progress
 * indicator and the link to the consent sheet, driven by its [presenter] while attached.
 */
class VkFastLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), FastLoginView {

    val progress = ProgressBar(context)
    val usersView = RecyclerView(context)
    val phoneView = VkAuthPhoneView(context)
    val loginView = EditText(context)
    val errorView = TextView(context)
    val continueButton = Button(context)
    val alternativeAuthButton = Button(context)

    /** The link to what the service gets from the profile; a tap opens the consent sheet. */
    val termsMore = TextView(context)

    /**
     * Takes each validated phone (the presenter's validationAdapter hands it on): its sid is kept for
     * the next attempt, and the sign-in host opens for it, going on to that phone's code check.
     */
    @JvmField
    var validationHandler: ValidationResultListener = ValidationResultListener { data ->
        presenter.sid = data.sid
        // The sid is stored before the router runs, and a new router is made for each validated
        // result.
        ValidatePhoneRouter(context, false, null).onValidated(data)
    }

    /**
     * Built during construction and handed this view, which the presenter casts to VkFastLoginView
     * to render. The validationHandler lambda above reads this field only when it is invoked, so
     * declaring the field later is fine.
     */
    val presenter = VkFastLoginPresenter(context, this)

    /** The saved accounts; a tap selects one. */
    val usersAdapter = FastLoginUsersAdapter(0xFF2688EB.toInt()) { presenter.onUserSelected(it) }

    init {
        orientation = VERTICAL
        // The order of this list is the on-screen order, top to bottom: progress first, the
        // consent link last.
        listOf(progress, usersView, phoneView, loginView, errorView, continueButton, alternativeAuthButton, termsMore).forEach { addView(it) }
        continueButton.setText(R.string.vk_auth_sign_in)
        usersView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        usersView.adapter = usersAdapter
        // Continue starts disabled; updateButtons enables it once accounts load or the phone
        // without its code has at least 4 characters.
        continueButton.isEnabled = false
        // These stay hidden until render, showError or setAlternativeAuthButtonText shows them.
        listOf(loginView, errorView, alternativeAuthButton).forEach { it.setGone() }
        // Both fields report only after an edit is applied, through Watcher.afterTextChanged.
        phoneView.phoneEditText.addTextChangedListener(Watcher { presenter.onPhoneChanged(it) })
        loginView.addTextChangedListener(Watcher { presenter.onLoginChanged(it) })
        continueButton.setOnClickListener { presenter.onContinueClick() }
        phoneView.countryView.setOnClickListener { presenter.onChooseCountryClick() }
        termsMore.setText(R.string.vk_fast_login_terms_more)
        termsMore.setOnClickListener(ShowConsentClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttach()
    }

    override fun onDetachedFromWindow() {
        // The presenter's disposables are cleared before the view leaves the window, so a pending
        // account load no longer reaches render.
        presenter.onDetach()
        super.onDetachedFromWindow()
    }

    /** Shows [state]: progress while loading, the saved accounts, or the phone entry (and login field). */
    fun render(state: VkFastLoginState) {
        // Among these parts, visibility follows the state type alone. LoadingState shows progress,
        // LoadedUsersState shows the account row, and EnterLoginState shows the phone entry, plus
        // the login field when isEmailAvailable is true.
        setProgressVisible(state is VkFastLoginState.LoadingState)
        val loaded = state as? VkFastLoginState.LoadedUsersState
        usersView.visibility = if (loaded != null) View.VISIBLE else View.GONE
        if (loaded != null) {
            usersAdapter.setUsers(loaded.users)
            usersAdapter.setSelectedPosition(loaded.index)
        }
        val enter = state as? VkFastLoginState.EnterLoginState
        phoneView.visibility = if (enter != null) View.VISIBLE else View.GONE
        loginView.visibility = if (enter?.isEmailAvailable == true) View.VISIBLE else View.GONE
        // Only the entry state fills the inputs; in the other states the fields keep whatever text
        // they had.
        enter ?: return
        phoneView.setCountry(enter.phone.country)
        setPhoneWithoutCode(enter.phone.phoneWithoutCode)
        setLogin(enter.login)
    }

    fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only toggles progress; unlike showProgress, it leaves the continue button as it is.
     */
    fun showLoading(show: Boolean) = setProgressVisible(show)

    fun showProgress(show: Boolean) {
        setProgressVisible(show)
        // Continue is disabled while progress shows, and hiding progress enables it again.
        continueButton.isEnabled = !show
    }

    fun showToast(message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    fun showError(message: String, code: Int? = null) {
        // A code goes in brackets after the text: message "Failed" with code 5 shows "Failed (5)".
        errorView.text = if (code != null) "$message ($code)" else message
        errorView.show()
    }

    override fun showMessage(message: String) = showToast(message)

    override fun showMessageWithCode(message: String, code: Int?) = showToast(if (code != null) "$message ($code)" else message)

    /**
     * Both buttons' callbacks go through FastLoginConfirmListener and dismissal through
     * FastLoginDismissListener, while cancelling calls onCancel directly.
     */
    override fun showPasskeyScreen(title: String, message: String, positiveText: String, onPositive: () -> Unit, negativeText: String, onNegative: () -> Unit, cancelable: Boolean, onCancel: () -> Unit, onDismiss: () -> Unit) {
        VkBaseAlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, FastLoginConfirmListener(onPositive))
            .setNegativeButton(negativeText, FastLoginConfirmListener(onNegative))
            .setCancelable(cancelable)
            .setOnCancelListener { onCancel() }
            .setOnDismissListener(FastLoginDismissListener(onDismiss))
            .show()
    }

    override fun setAlternativeAuthButtonText(alternativeAuthButtonText: String) {
        alternativeAuthButton.text = alternativeAuthButtonText
        // Setting a text is what makes this button visible.
        alternativeAuthButton.show()
    }

    override fun setChooseCountryEnable(enabled: Boolean) {
        phoneView.countryView.isEnabled = enabled
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun setLogin(login: String) {
        // Compares first, because setText fires the watcher and calls the presenter again even for
        // equal text.
        if (loginView.text.toString() != login) loginView.setText(login)
    }

    override fun setPhoneWithoutCode(phone: String) {
        if (phoneView.phoneEditText.text.toString() != phone) phoneView.phoneEditText.setText(phone)
    }

    private class Watcher(val onText: (CharSequence) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        /**
         * Only the finished text is passed on; the other two callbacks do nothing.
         */
        override fun afterTextChanged(s: Editable) = onText(s)
    }

    companion object {
        /** Read by the dialog listeners (FastLoginConfirmListener, FastLoginDismissListener). */
        const val classInitMarker = 0
    }
}
