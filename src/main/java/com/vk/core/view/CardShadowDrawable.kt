package com.vk.core.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.vk.core.util.Screen

/**
 * A card's outline: a [shadowSize] wide line of [shadowColor] around its bounds, with corners of
 * [cornerRadius] when [rounded]; its padding is the line's width on each side.
 */
class CardShadowDrawable(
    shadowColor: Int,
    private val shadowSize: Float,
    rounded: Boolean,
    cornerRadius: Float
) : Drawable() {

    private val radius = if (rounded) cornerRadius else 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = shadowColor
        strokeWidth = shadowSize
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        rect.inset(shadowSize / 2, shadowSize / 2)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun getPadding(padding: Rect): Boolean {
        val size = Math.round(shadowSize)
        padding.set(size, size, size, size)
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        @JvmField
        val defaultCornerRadius = Screen.dp(8).toFloat()
    }
}
