/*
 * Clickable text span that draws as an underlined link in the given color and, when tapped, runs
 * the incorrect-login view's reset listener if one is set.
 */
package com.vk.auth.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

internal class LoginLinkSpan(
    @ColorInt
    private val linkColor: Int,
    private val loginView: VkAuthIncorrectLoginView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        loginView.resetClickListener?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.apply {
            isUnderlineText = true
            color = linkColor
        }
    }
}
