/*
 * Wraps an edit text inflated from a configurable layout in a frame, with a square image button
 * laid over its end edge. The init block reads every setting from the styled attributes, applies
 * them to the inflated field, then moves the frame's own background onto the field and clears the
 * frame's padding. When the set-listeners attribute is true, text and focus listeners show the
 * button as a clear-text control only while the field has text, is enabled and is focused. Each
 * measure pass gives the field an invisible end drawable as wide as the button container, so text
 * never runs under the button.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.vk.core.extensions.doOnTextChanged
import com.vk.core.extensions.hasText
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import themes.ActivityContextResolver
import androidx.appcompat.content.res.AppCompatResources
import games.my.cloud.R
import app.ui.theme.resolveThemeColor

internal open class VkAuthExtendedEditText(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(ActivityContextResolver.resolve(context), attrs, 0) {

    /**
     * Tint shared by the attribute-supplied icon and the icon set in refreshActionButton.
     */
    private val iconTint = ColorStateList.valueOf(
        resolveThemeColor(context, R.attr.vk_iconButtonDefaultNegativeColor)
    )

    // Reserves room at the end of the text for the action buttons.
    private val endSpaceDrawable = ColorDrawable()

    private val iconResId = R.drawable.vk_auth_ic_error

    /**
     * Paddings read from the attributes, kept so listeners can restore the field's original
     * padding after refreshActionButton zeroes the end padding.
     */
    private val paddingEnd: Int
    private val paddingStart: Int
    private val paddingTop: Int
    private val paddingBottom: Int

    private val editText: VkAuthErrorStatedEditText
    private val actionButton: AppCompatImageButton
    private val actionContainer: LinearLayout

    init {
        // The array is recycled in the finally block even if a read throws; every value needed
        // later is copied into locals first.
        val array = context.obtainStyledAttributes(attrs, R.styleable.vk_actionAuthEditTextAttrs, 0, 0)
        val editTextLayoutResId: Int
        val editTextId: Int
        val hint: String?
        val actionButtonId: Int
        val actionButtonIcon: Drawable?
        val actionButtonDesc: String?
        val actionButtonSize: Int
        val imeOptions: Int
        val gravity: Int
        val inputType: Int
        val lines: Int
        val maxLines: Int
        val maxLength: Int
        val typefaceResId: Int
        val textSize: Int
        val fontPadding: Boolean
        val textColor: ColorStateList?
        val hintColor: ColorStateList?
        val setListeners: Boolean
        try {
            editTextLayoutResId =
                array.getResourceId(R.styleable.vk_actionAuthEditTextAttrs_vk_actionAuthEditTextLayout, R.layout.vk_auth_edit_text)
            editTextId =
                array.getResourceId(R.styleable.vk_actionAuthEditTextAttrs_vk_actionAuthEditTextId, R.id.vk_outlined_edittext)
            hint = array.getString(R.styleable.vk_actionAuthEditTextAttrs_android_hint)
            actionButtonId =
                array.getResourceId(R.styleable.vk_actionAuthEditTextAttrs_vk_actionAuthButtonId, R.id.vk_outlined_edittext_action_button)
            actionButtonIcon = array.getDrawable(R.styleable.vk_actionAuthEditTextAttrs_vk_actionAuthButtonIcon)
            actionButtonDesc = array.getString(R.styleable.vk_actionAuthEditTextAttrs_vk_actionAuthButtonDescription)
            actionButtonSize =
                array.getDimensionPixelSize(R.styleable.vk_actionAuthEditTextAttrs_vk_actionAuthButtonSize, BUTTON_SIZE_PX)
            imeOptions = array.getInt(R.styleable.vk_actionAuthEditTextAttrs_android_imeOptions, 0)
            gravity = array.getInt(R.styleable.vk_actionAuthEditTextAttrs_android_gravity, Gravity.CENTER_VERTICAL)
            paddingStart = array.getDimensionPixelSize(R.styleable.vk_actionAuthEditTextAttrs_android_paddingStart, 0)
            paddingEnd = array.getDimensionPixelSize(R.styleable.vk_actionAuthEditTextAttrs_android_paddingEnd, 0)
            paddingTop = array.getDimensionPixelSize(R.styleable.vk_actionAuthEditTextAttrs_android_paddingTop, 0)
            paddingBottom = array.getDimensionPixelSize(R.styleable.vk_actionAuthEditTextAttrs_android_paddingBottom, 0)
            inputType = array.getInt(
                R.styleable.vk_actionAuthEditTextAttrs_android_inputType,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            )
            // Both lines and maxLines default to 1, so the field stays single-line unless the
            // attributes say otherwise, despite the multi-line input type default.
            lines = array.getInt(R.styleable.vk_actionAuthEditTextAttrs_android_lines, 1)
            maxLines = array.getInt(R.styleable.vk_actionAuthEditTextAttrs_android_maxLines, 1)
            // -1 means no limit; any other value replaces the field's whole filter array with a
            // single length filter.
            maxLength = array.getInt(R.styleable.vk_actionAuthEditTextAttrs_android_maxLength, -1)
            typefaceResId = array.getResourceId(R.styleable.vk_actionAuthEditTextAttrs_android_fontFamily, 0)
            textSize = array.getDimensionPixelSize(R.styleable.vk_actionAuthEditTextAttrs_android_textSize, 0)
            fontPadding = array.getBoolean(R.styleable.vk_actionAuthEditTextAttrs_android_includeFontPadding, false)
            textColor = array.getColorStateList(R.styleable.vk_actionAuthEditTextAttrs_android_textColor)
            hintColor = array.getColorStateList(R.styleable.vk_actionAuthEditTextAttrs_android_textColorHint)
            setListeners = array.getBoolean(R.styleable.vk_actionAuthEditTextAttrs_vk_actionAuthEditTextSetListeners, false)
        } finally {
            array.recycle()
        }
        // Inflated with attachToRoot false so the cast applies to the field itself; it is then
        // added with match-parent params.
        editText = LayoutInflater.from(context).inflate(editTextLayoutResId, this, false) as VkAuthErrorStatedEditText
        editText.id = editTextId
        editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        editText.gravity = gravity
        editText.hint = hint
        editText.inputType = inputType
        editText.maxLines = maxLines
        editText.setLines(lines)
        editText.includeFontPadding = fontPadding
        editText.setTextColor(textColor)
        editText.setHintTextColor(hintColor)
        // Zero values for typeface, text size and IME options leave whatever the inflated layout
        // already set.
        if (typefaceResId != 0) {
            editText.typeface = ResourcesCompat.getFont(getContext(), typefaceResId)
        }
        if (textSize != 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (maxLength != -1) {
            val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            editText.filters = inputFilters
        }
        if (imeOptions != 0) {
            editText.imeOptions = imeOptions
        }
        // Takes the frame's background as set from the XML attributes; setBackground(null) at the
        // end then removes it from the frame, so this step must stay first.
        editText.background = background
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL))
        actionButton = AppCompatImageButton(context, null).apply {
            id = actionButtonId
            // mutate() keeps the tint from spreading to other users of the same drawable; with no
            // icon attribute the button starts gone.
            val icon = actionButtonIcon?.mutate()
            if (icon != null) {
                DrawableCompat.setTintList(icon, iconTint)
                setImageDrawable(icon)
                show()
            } else {
                setGone()
            }
            setContentDescription(actionButtonDesc)
            setBackground(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.vk_clickable_item_background_borderless
                )
            )
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        // The container's measured width drives the end drawable in onMeasure, so the button size
        // sets how much text room is reserved.
        actionContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(actionButton, actionButtonSize, actionButtonSize)
        }
        addView(actionContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        if (setListeners) {
            // Runs on every text change; clearing the text or losing focus hides the button, drops
            // its description and restores the full padding.
            editText.doOnTextChanged {
                val isFocused = editText.isFocused
                if (editText.text.hasText && editText.isEnabled && isFocused) {
                    refreshActionButton()
                } else {
                    actionButton.setGone()
                    actionButton.setContentDescription("")
                    editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                }
            }
            // Setting empty text triggers the listener above, which hides the button.
            // setOnActionButtonClickListener replaces this clear action.
            actionButton.setOnClickListener { if (editText.isEnabled) editText.setText("") }
            // Replaces any focus listener the inflated layout set; on focus the button reappears
            // only if text is present and the field is enabled.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val text = editText.text.hasText
                    if (text && editText.isEnabled) refreshActionButton() else {
                        actionButton.setGone()
                        actionButton.setContentDescription("")
                        editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                    }
                } else {
                    actionButton.setGone()
                    actionButton.setContentDescription("")
                    editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                }
            }
        }
        ViewCompat.setAccessibilityDelegate(editText, AccessibilityTooltipDelegate())
        setBackground(null)
        // The frame draws nothing and adds no inset; padding from the attributes was already
        // applied to the field.
        setPadding(0, 0, 0, 0)
    }

    /**
     * Shows the clear icon with its description and sets end padding to 0, since the end drawable
     * already reserves the button's width.
     */
    private fun refreshActionButton() {
        val icon = AppCompatResources.getDrawable(context, iconResId)?.mutate()
        if (icon != null) {
            DrawableCompat.setTintList(icon, iconTint)
            actionButton.setImageDrawable(icon)
            actionButton.show()
        } else {
            actionButton.setGone()
        }
        actionButton.setContentDescription(context.getString(R.string.vk_auth_clear))
        editText.setPadding(paddingStart, paddingTop, 0, paddingBottom)
    }

    fun setErrorState(isInErrorState: Boolean) {
        editText.setErrorState(isInErrorState)
    }

    /**
     * Uses the container width from the previous measure pass, which is 0 before the first one.
     * The 1-pixel-high transparent drawable only takes horizontal space.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val separatorDrawable = endSpaceDrawable.apply {
            bounds = Rect(0, 0, actionContainer.measuredWidth, 1)
        }
        editText.setCompoundDrawablesRelative(null, null, separatorDrawable, null)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnActionButtonClickListener(listener: OnClickListener) {
        actionButton.setOnClickListener(listener)
    }

    companion object {
        /**
         * 44 dp in pixels, rounded up: at density 2.75, 44 × 2.75 = 121.0, giving 121.
         */
        private val BUTTON_SIZE_PX = Math.ceil((Resources.getSystem().displayMetrics.density * 44).toDouble()).toInt()
    }
}
