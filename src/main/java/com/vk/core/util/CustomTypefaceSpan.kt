/*
 * Text span that sets an optional typeface on the paint for both drawing and measuring, and always
 * turns on subpixel text positioning.
 */
package com.vk.core.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        // A null typeface leaves the paint's current font untouched, but the subpixel flag is
        // still added.
        if (typeface != null) {
            textPaint.typeface = typeface
        }
        textPaint.flags = textPaint.flags or android.graphics.Paint.SUBPIXEL_TEXT_FLAG
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        if (typeface != null) {
            textPaint.typeface = typeface
        }
        textPaint.flags = textPaint.flags or android.graphics.Paint.SUBPIXEL_TEXT_FLAG
    }
}
