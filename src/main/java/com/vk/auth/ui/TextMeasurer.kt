package com.vk.auth.ui

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/** Measures whether a text fits a text view before it is set. */
object TextMeasurer {

    /** Whether [text] drawn with this paint takes at most [lines] lines of [width] pixels. */
    fun TextPaint.defineIsValidLength(text: String, width: Float, lines: Int): Boolean {
        if (width <= 0f) return false
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, this, width.toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        return layout.lineCount <= lines
    }
}
