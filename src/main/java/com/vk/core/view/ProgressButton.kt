/*
 * Button made of a text label and a progress bar, both inflated into this frame. The init block
 * reads the ProgressButton XML attributes and applies only the ones that are present. isLoading
 * swaps which of the two children is visible. The remaining setters pass text, text color and
 * progress tint to the children after construction.
 */
package com.vk.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.vk.core.extensions.getThemeAttrData

/**
 * Frame with a text label and an indeterminate progress bar, configured from XML attributes.
 */
class ProgressButton(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    private val textView: TextView
    private val progressBar: ProgressBar

    init {
        // attachToRoot is true, so the children are added to this frame before requireViewById
        // looks them up; requireViewById throws if the layout lacks either id.
        LayoutInflater.from(context)
            .inflate(R.layout.file_highlighted_action_view, this, true)
        textView = ViewCompat.requireViewById(this, R.id.text)
        progressBar = ViewCompat.requireViewById(this, R.id.progress)

        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.ProgressButton, 0, 0)

        if (typedArray.hasValue(R.styleable.ProgressButton_button_text)) {
            textView.text = typedArray.getText(R.styleable.ProgressButton_button_text)
        }

        if (typedArray.hasValue(R.styleable.ProgressButton_text_color)) {
            textView.setTextColor(typedArray.getColorStateList(R.styleable.ProgressButton_text_color))
        }

        if (typedArray.hasValue(R.styleable.ProgressButton_text_size)) {
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops setTextSize from
            // scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.ProgressButton_text_size, 16).toFloat())
        }

        if (typedArray.hasValue(R.styleable.ProgressButton_progress_tint)) {
            progressBar.indeterminateTintList =
                typedArray.getColorStateList(R.styleable.ProgressButton_progress_tint)
        }

        // Defaults to true, so the padding from the dimension resources applies unless the
        // attribute is explicitly set to false.
        if (typedArray.getBoolean(R.styleable.ProgressButton_settings_padding, true)) {
            setPadding(
                resources.getDimensionPixelSize(R.dimen.file_action_padding_start),
                resources.getDimensionPixelSize(R.dimen.file_action_padding_top),
                resources.getDimensionPixelSize(R.dimen.file_action_padding_end),
                resources.getDimensionPixelSize(R.dimen.file_action_padding_bottom)
            )
        }

        // Recycled only after every read above, because the array must not be used once it is
        // recycled.
        typedArray.recycle()
    }

    /** While loading, the progress shows in place of the text (the discount sheet's top-up request). */
    var isLoading: Boolean
        get() = progressBar.visibility == VISIBLE
        set(value) {
            // INVISIBLE rather than GONE keeps both children taking up space, so the button keeps
            // its size when it switches between loading and text.
            progressBar.visibility = if (value) VISIBLE else INVISIBLE
            textView.visibility = if (value) INVISIBLE else VISIBLE
        }

    fun setIndeterminateTint(@AttrRes attr: Int) {
        // Wraps the Int that getThemeAttrData returns for attr in a single-color list that applies
        // to every state.
        val colorStateList = ColorStateList.valueOf(context.getThemeAttrData(attr))
        progressBar.indeterminateTintList = colorStateList
    }

    fun setText(@StringRes stringRes: Int) {
        textView.setText(stringRes)
    }

    fun setTextColor(colors: ColorStateList) {
        textView.setTextColor(colors)
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }
}
