/*
 * Draws a band of translucent white moving left to right across the bounds. The animator's
 * fraction sets the band's place in draw, and setVisible starts and cancels the animator.
 */
package com.vk.superapp.ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import shimmer.ShimmerUpdateListener

/**
 * The kit's shimmer drawable: while visible, a light band sweeps across its bounds, each frame of
 * its animator redrawing it through [ShimmerUpdateListener].
 */
class ShimmerDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(ShimmerUpdateListener(this@ShimmerDrawable))
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        // The band is one bounds-width wide. With left 0 and width 100, start runs from -100 at
        // fraction 0 (wholly left), through 0 at 0.5 (covering the bounds), to 100 at 1 (wholly
        // past the right edge).
        val start = bounds.left - width + 2 * width * animator.animatedFraction
        paint.shader = LinearGradient(
            start, 0f, start + width, 0f,
            intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(bounds, paint)
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        // Only becoming visible starts the animator, and only if it is not already started;
        // becoming hidden cancels it.
        if (visible && !animator.isStarted) animator.start() else if (!visible) animator.cancel()
        return changed
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
