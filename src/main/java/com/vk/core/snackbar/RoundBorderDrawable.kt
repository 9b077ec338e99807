/*
 * Draws a wrapped GradientDrawable and then a thin black rounded outline on top of it. setBounds
 * gives the background the same bounds and insets the outline rectangle, so draw relies on
 * setBounds having been called first. Alpha and colour filter change only the outline paint, not
 * the background.
 */
package com.vk.core.snackbar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class RoundBorderDrawable(
    private val background: GradientDrawable,
) : Drawable() {
    /**
     * Half of the stroke width, used to inset the outline rectangle on every side.
     */
    private val halfStroke =
        VkSnackbar.halfPixelWidth / 2f
    private val cornerRadius: Float = VkSnackbar.cornerRadius
    private val strokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = VkSnackbar.halfPixelWidth
        }
    private val strokeRect = RectF()

    override fun draw(canvas: Canvas) {
        background.draw(canvas)
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.setBounds(left, top, right, bottom)
        background.setBounds(left, top, right, bottom)
        // A stroke is centred on its path, so insetting by half its width keeps the whole outline
        // inside the bounds; without the inset, half the line would fall outside and be clipped.
        strokeRect.set(left + halfStroke, top + halfStroke, right - halfStroke, bottom - halfStroke)
    }
}
