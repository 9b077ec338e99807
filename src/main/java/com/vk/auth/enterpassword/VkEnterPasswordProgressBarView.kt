/*
 * A vertical layout that shows a password-strength label over a progress bar, inflated into a
 * context resolved by ActivityContextResolver. updateState sets the text, the bar's fill and one
 * color for both the text and the bar tint. setProgress animates the bar from the last recorded
 * value to the new one over 250 ms.
 */
package com.vk.auth.enterpassword

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import themes.ActivityContextResolver
import games.my.cloud.R

open class VkEnterPasswordProgressBarView(
    ctx: Context,
    attrs: AttributeSet?,
) : LinearLayout(ActivityContextResolver.resolve(ctx), attrs, 0, 0) {

    private val textView: TextView
    private val progressBar: ProgressBar
    /**
     * The last requested percent; the next animation starts from it, not from the value the bar is
     * currently drawing.
     */
    private var progress = 0

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.vk_auth_enter_password_progress, this, true)
        orientation = VERTICAL
        // The non-null assertions throw at construction if the inflated layout lacks either view.
        textView = layout.findViewById<TextView>(R.id.vk_enter_password_progress_text)!!
        progressBar = layout.findViewById<ProgressBar>(R.id.vk_enter_password_progress_bar)!!
        setProgress(0)
    }

    fun updateState(text: SpannableString, percent: Int, color: Int) {
        setText(text)
        setProgress(percent)
        setTextColor(color)
        progressBar.progressTintList = ColorStateList.valueOf(color)
    }

    fun setProgress(percent: Int) {
        ObjectAnimator.ofInt(progressBar, "progress", progress, percent)
            .apply {
                duration = 250
            }.start()
        // Stored at once, so a call made during a running animation starts from the target; e.g.
        // 0→40 and then 70 animates 40→70.
        progress = percent
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }
}
