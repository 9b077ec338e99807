/*
 * Extends the support text view so it can take its text colour from a colour state list resource.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * The sign-in screens' text view.
 */
open class VkAuthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The list is resolved with this view's context, and its colours follow the view's states.
     */
    fun setTextColorStateList(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }
}
