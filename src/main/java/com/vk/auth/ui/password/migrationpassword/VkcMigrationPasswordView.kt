/*
 * Password form for the migration flow; it implements AskPasswordView and owns a
 * VkAskPasswordPresenter that receives user actions and updates the view in return. Typing clears
 * any error, the submit button sends the entered password to requestToken, and the forgot-password
 * link calls forgotPassword. The presenter fills in the title, subtitle and avatar, shows errors
 * and switches the button's loading state. The presenter's auth callback is registered on attach
 * and the presenter is detached on detach, so this exchange follows the window lifecycle.
 */
package com.vk.auth.ui.password.migrationpassword

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import bridges.SuperappBridges
import app.image.glide.GlideImageController
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.password.askpassword.AskPasswordActions
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.auth.ui.password.askpassword.AskPasswordView
import com.vk.auth.ui.password.askpassword.BaseAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordPresenter
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.getActivity
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.ui.themes.VKPlaceholderView
import games.my.cloud.R
import themes.ActivityContextResolver

class VkcMigrationPasswordView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ActivityContextResolver.resolve(ctx), attrs, 0), AskPasswordView {

    private val presenter: VkAskPasswordPresenter
    private val titleView: TextView
    private val subtitleView: TextView
    private val errorView: TextView
    private val passwordView: VkAuthPasswordView
    private val avatarView: GlideImageController
    private val submitButton: VkLoadingButton

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_connect_migration_password_view, this, true)

        // The host activity must implement AskPasswordActions; if the context resolves to no
        // activity the assertion throws, and any other activity fails the cast.
        presenter = VkAskPasswordPresenter(context, this, context.getActivity()!! as AskPasswordActions)

        titleView = ViewCompat.requireViewById(this, R.id.title)
        subtitleView = ViewCompat.requireViewById(this, R.id.subtitle)
        errorView = ViewCompat.requireViewById(this, R.id.error_view)
        passwordView = ViewCompat.requireViewById(this, R.id.password_view)
        // Any edit undoes what showErrorMessage set: the error text is hidden and the error
        // background is removed.
        passwordView.setOnTextChangedListener {
            errorView.setGone()
            passwordView.setPasswordBackgroundId(null)
        }
        SuperappBridges.imageBridge
        avatarView = GlideImageController(context)
        // The layout's placeholder is swapped for the Glide-backed view, and showPasswordForm
        // later loads the avatar into it.
        ViewCompat.requireViewById<VKPlaceholderView>(this, R.id.avatar).replaceWith(avatarView.getView())
        submitButton = ViewCompat.requireViewById(this, R.id.submit)
        submitButton.setOnClickListener {
            presenter.requestToken(passwordView.password)
        }
        ViewCompat.requireViewById<VkAuthTextView>(this, R.id.forgot_password).setOnClickListener {
            presenter.forgotPassword()
        }
    }

    override fun showProgress() = Unit

    /**
     * Does the same reset as a text change; showProgress does nothing, so no progress indicator
     * appears.
     */
    override fun hideProgress() {
        errorView.setGone()
        passwordView.setPasswordBackgroundId(null)
    }

    override fun showPasswordForm(title: String?, subtitle: String?, avatarUrl: String?, needPassword: Boolean) {
        titleView.text = title
        // Asterisks in the subtitle become middle dots, so "ab**cd" turns into "ab··cd"; a null
        // subtitle stays null.
        subtitleView.text = subtitle?.replace('*', '\u00b7')
        avatarView.loadUrl(avatarUrl, IconShadowUtils.createDefaultImageOptions(context, 6))
    }

    override fun onBackPressed() = Unit

    override fun createErrorViewDelegate(): DefaultCommonApiErrorViewDelegate =
        DefaultCommonApiErrorViewDelegate(context, CommonErrorDelegateBuilder())

    override fun showErrorMessage(text: String) {
        errorView.text = text
        errorView.show()
        passwordView.setPasswordBackgroundId(R.drawable.vk_connect_edit_text_error_bg)
    }

    /**
     * Turns the submit button's loading indicator on; showSuccess turns it off.
     */
    override fun showForgotPassword() {
        submitButton.setLoading(true)
    }

    override fun showSuccess() {
        submitButton.setLoading(false)
    }

    override fun setLogin(text: String) {
        // Shows the text in a short toast; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, text, 0).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        VkClientAuthLib.registerAuthCallback(presenter.callback)
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }



    /**
     * Binds the data to the presenter. For BaseAskPasswordData without an extended token, it then
     * replaces the title with the vk_connect_login_by string formatted with the login, and colors
     * the login part with the theme's vk_internal_content_alpha_100 attribute.
     */
    fun setAskPasswordData(askPasswordData: AskPasswordData) {
        presenter.bindData(askPasswordData)
        if (askPasswordData is BaseAskPasswordData && askPasswordData.extendedToken == null) {
            val title = context.getString(R.string.vk_connect_login_by, askPasswordData.login)
            // The span covers the first occurrence of the login: a 4-character login starting at
            // index 9 gives a span from 9 to 13, end exclusive. The formatted string is expected
            // to contain the login.
            val startLogin = title.indexOf(askPasswordData.login)
            val endLogin = startLogin + askPasswordData.login.length
            titleView.text = SpannableString(title).apply {
                setSpan(
                    ForegroundColorSpan(context.getThemeAttrData(R.attr.vk_internal_content_alpha_100)),
                    startLogin, endLogin, 0
                )
            }
        }
    }
}
