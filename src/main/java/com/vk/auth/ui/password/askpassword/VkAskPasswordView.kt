/*
 * Password-entry form view. It inflates its layout, finds the hosting FragmentActivity and builds
 * a VkAskPasswordPresenter around it, then wires text changes, the continue button and the
 * not-my-account link to that presenter. The presenter calls back through the AskPasswordView
 * overrides to fill in the account, show or clear input errors, toggle the button's loading state
 * and show toasts. setAskPasswordData must be called after construction to bind the data and pick
 * the hint text.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.content.ContextWrapper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import bridges.SuperappBridges
import app.image.glide.GlideImageController
import com.vk.auth.base.RegistrationFunnelListener
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.show
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.stat.sak.scheme.SchemeStatSak
import delegates.ViewCompatDelegate
import games.my.cloud.R
import themes.ActivityContextResolver
import ui.util.BottomSheetTheme

class VkAskPasswordView(
    ctx: Context,
    set: AttributeSet?
) : ConstraintLayout(ActivityContextResolver.resolve(ctx), set, 0), AskPasswordView {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Content
    internal val presenter: VkAskPasswordPresenter
    private val titleView: TextView
    private val subtitleView: TextView
    private val errorView: TextView
    private val passwordErrorView: TextView
    private val passwordView: VkAuthPasswordView
    private val avatarPlaceholder: GlideImageController
    private val notMyAccountView: View

    // Actions
    private val continueButton: VkLoadingButton
    private val contentGroup: Group

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_auth_ask_password, this, true)

        // Unwrap the context until the hosting activity is reached
        var activityContext: Context = context
        // Follows baseContext links until a FragmentActivity is found or a context that isn't a
        // wrapper ends the chain.
        while (activityContext !is FragmentActivity && activityContext is ContextWrapper) {
            activityContext = activityContext.baseContext
        }
        // Throws NullPointerException when the chain has no FragmentActivity, and the next line
        // throws ClassCastException unless the activity implements AskPasswordActions.
        val activity = (if (activityContext is FragmentActivity) activityContext else null)!!
        presenter = VkAskPasswordPresenter(context, this, activity as AskPasswordActions)

        titleView = ViewCompat.requireViewById(this, R.id.vk_ask_password_title)
        subtitleView = ViewCompat.requireViewById(this, R.id.vk_ask_password_subtitle)
        errorView = ViewCompat.requireViewById(this, R.id.vk_ask_password_error)
        passwordErrorView = ViewCompat.requireViewById(this, R.id.vk_ask_password_input_error)
        passwordView = ViewCompat.requireViewById(this, R.id.vk_ask_password_input)
        // Every text change is forwarded to the presenter with the new text.
        passwordView.setOnTextChangedListener {
            presenter.onPasswordChanged(it)
        }

        SuperappBridges.getImageBridge()
        avatarPlaceholder = GlideImageController(context)
        // The layout's placeholder is swapped for the image controller's own view, which
        // showPasswordForm later fills with the avatar.
        ViewCompat.requireViewById<VKPlaceholderView>(this, R.id.vk_ask_password_avatar).apply {
            replaceWith(avatarPlaceholder.getView())
        }

        notMyAccountView = ViewCompat.requireViewById(this, R.id.vk_ask_password_not_my_account)
        notMyAccountView.setOnClickListener {
            presenter.onNotMyAccountClick()
        }
        ViewCompat.setAccessibilityDelegate(notMyAccountView, ViewCompatDelegate())

        continueButton = ViewCompat.requireViewById(this, R.id.vk_ask_password_next_button)
        continueButton.setOnClickListener {
            presenter.onNextClick()
        }

        contentGroup = ViewCompat.requireViewById(this, R.id.vk_ask_password_content)
    }

    /**
     * Shows a modal bottom sheet tagged NotMyAccount with a tinted error icon, a title and
     * change/cancel buttons, and both buttons share one EventDelegateCallback.
     */
    override fun showProgress() {
        val icon = AppCompatResources.getDrawable(context, R.drawable.vk_ic_error_24)?.also { drawable ->
            drawable.mutate()
            drawable.setTint(context.getThemeAttrData(R.attr.vk_callback_spam_icon))
        }
        val funnelListener = RegistrationFunnelListener(SchemeStatSak.EventScreen.PARTIAL_EXPAND_HAVE_ACCOUNT, true, null)
        val buttonCallback = EventDelegateCallback(funnelListener, this@VkAskPasswordView)
        val builder = ModalBottomSheet.Builder(context, funnelListener)
        BottomSheetTheme.applyDefaultTheme(builder)
        builder.setIcon(icon)
            .setTitle(R.string.vk_auth_this_is_not_my_account_title)
            .setPositiveButton(R.string.vk_auth_this_is_not_my_account_change, buttonCallback)
            .setNegativeButton(R.string.vk_auth_cancel, buttonCallback)
            .show("NotMyAccount")
    }

    /**
     * Undoes showErrorMessage by hiding the inline error and resetting the input background.
     */
    override fun hideProgress() {
        passwordErrorView.setGone()
        passwordView.setPasswordBackgroundId(null)
    }

    override fun showPasswordForm(login: String?, phone: String?, avatarUrl: String?, isNotMyAccountVisible: Boolean) {
        titleView.text = login
        // Masking stars become middle dots, so "12**34" shows as "12··34", and a null phone leaves
        // the subtitle empty.
        subtitleView.text = phone?.replace('*', '\u00B7')

        avatarPlaceholder.loadUrl(avatarUrl, IconShadowUtils.createDefaultImageOptions(context, 6))
        contentGroup.show()
        notMyAccountView.setVisible(isNotMyAccountVisible)
    }

    override fun onBackPressed() {
        contentGroup.setGone()
        notMyAccountView.setGone()
    }

    override fun createErrorViewDelegate() = DefaultCommonApiErrorViewDelegate(context, CommonErrorDelegateBuilder())

    override fun showErrorMessage(text: String) {
        passwordErrorView.text = text
        passwordErrorView.show()
        // The error background stays until hideProgress passes null.
        passwordView.setPasswordBackgroundId(R.drawable.vk_auth_password_error_edit_text_bg)
    }

    /**
     * Turns on the continue button's spinner; showSuccess turns it off, for example when
     * CallbackRunnable runs with kind 0.
     */
    override fun showForgotPassword() {
        continueButton.setLoading(true)
    }

    override fun showSuccess() {
        continueButton.setLoading(false)
    }

    override fun setLogin(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter's callback is registered each time the view is attached.
        VkClientAuthLib.register(presenter.callback)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before the view's own detach work runs.
        presenter.detach()
        super.onDetachedFromWindow()
    }

    fun setAskPasswordData(askPasswordData: AskPasswordData) {
        presenter.bind(askPasswordData)
        // Base data without an extended token gets an "enter password for" prompt with the login
        // tinted in the accent colour, and any other data gets the bad-password hint.
        // LoginAskPasswordData always has a null token, so it always takes the first branch.
        if (askPasswordData is BaseAskPasswordData && askPasswordData.extendedToken == null) {
            errorView.text = context.getString(R.string.vk_connect_enter_password_for, askPasswordData.login).let {
                // The span covers the first occurrence of the login, so login "anna" in "Password
                // for anna" gives start 13 and end 17.
                val start = it.indexOf(askPasswordData.login)
                SpannableString(it).apply {
                    setSpan(
                        ForegroundColorSpan(context.getThemeAttrData(R.attr.vk_txt_accent)),
                        start,
                        start + askPasswordData.login.length,
                        0
                    )
                }
            }
        } else {
            errorView.setText(R.string.vk_auth_select_account_password_hint_bad_password)
        }
    }
}
