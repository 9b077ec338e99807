package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.widget.doOnTextChanged
import games.my.cloud.R
import themes.ActivityContextResolver

/**
 * The sign-in screens' password field: the text masked until the eye toggle shows it, a line that
 * marks the focused field, and a background that screens swap to show a wrong password.
 */
class VkAuthPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(ActivityContextResolver.resolve(context), attrs) {

    @JvmField
    val passwordEditText: EditText

    @JvmField
    val passwordToggle: CompoundButton

    @JvmField
    val focusIndicator: View

    private val defaultBackground: Drawable?

    val password: String
        get() = passwordEditText.text.toString()

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.vk_auth_password_view, this, true)
        passwordEditText = ViewCompat.requireViewById(this, R.id.vk_auth_password_edit_text)
        passwordToggle = ViewCompat.requireViewById(this, R.id.vk_auth_password_toggle)
        focusIndicator = ViewCompat.requireViewById(this, R.id.vk_auth_password_focus_indicator)
        defaultBackground = passwordEditText.background

        passwordToggle.setOnCheckedChangeListener { _, visible ->
            val selection = passwordEditText.selectionEnd
            passwordEditText.transformationMethod = if (visible) null else PasswordTransformationMethod.getInstance()
            if (selection >= 0) passwordEditText.setSelection(selection)
        }
        passwordEditText.addTextChangedListener(PasswordVisibilityWatcher(this))
        passwordEditText.onFocusChangeListener = FocusChangeDispatcher(0, this)
        ViewCompat.setAccessibilityDelegate(passwordEditText, PasswordViewAccessibilityDelegate(this))
    }

    /**
     * The field's background: the drawable [id], or the field's own one for null.
     */
    fun setPasswordBackgroundId(@DrawableRes id: Int?) {
        passwordEditText.background = id?.let { AppCompatResources.getDrawable(context, it) } ?: defaultBackground
    }

    /** A tap on the field's container is its action. */
    fun setOnActionClickListener(listener: OnClickListener) = setOnClickListener(listener)

    fun setOnTextChangedListener(listener: (String) -> Unit) {
        passwordEditText.doOnTextChanged { text, _, _, _ -> listener(text.toString()) }
    }
}
