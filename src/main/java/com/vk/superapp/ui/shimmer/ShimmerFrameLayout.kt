/*
 * Draws its children, then, while an animator exists, paints a tilted gradient band over them that
 * follows the animator's value. setShimmer swaps the settings and restarts when the layout was
 * running or autoStart is set. stopShimmer drops the animator, which stops the band being drawn.
 */
package com.vk.superapp.ui.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils

/**
 * A layout whose children (placeholder rows) are drawn under a sweeping highlight band while it
 * shimmers: [setShimmer] sets how, [startShimmer]/[stopShimmer] run it.
 */
class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var shimmer = Shimmer()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()
    private var animator: ValueAnimator? = null

    val isShimmerStarted: Boolean
        get() = animator?.isStarted == true

    /** While false, [startShimmer] leaves the placeholders still. */
    var isAnimationEnabled = true

    init {
        setWillNotDraw(false)
    }

    fun setShimmer(shimmer: Shimmer) = apply {
        val running = isShimmerStarted
        stopShimmer()
        this.shimmer = shimmer
        if (running || shimmer.autoStart) startShimmer()
    }

    fun startShimmer() {
        if (!isAnimationEnabled || isShimmerStarted) return
        // The value runs past 1 by repeatDelay/duration, and the cycle grows by the delay, so the
        // sweep takes about duration ms and then waits. For example, duration 1000 and delay 500
        // give 0 to 1.5 over 1500 ms, and dispatchDraw clamps values above 1.
        animator = ValueAnimator.ofFloat(0f, 1f + shimmer.repeatDelay.toFloat() / shimmer.duration).apply {
            duration = shimmer.duration + shimmer.repeatDelay
            repeatCount = ValueAnimator.INFINITE
            interpolator = shimmer.interpolator
            addUpdateListener { invalidate() }
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // With no animator, dispatchDraw returns here and draws nothing over the children, so a
        // stopped layout shows them plainly.
        val progress = (animator?.animatedValue as? Float ?: return).coerceAtMost(1f)
        val w = (if (shimmer.fixedWidth > 0) shimmer.fixedWidth else width).toFloat()
        val base = ColorUtils.setAlphaComponent(shimmer.baseColor, (255 * shimmer.baseAlpha).toInt() and 0xFF)
        val highlight = ColorUtils.setAlphaComponent(shimmer.highlightColor, (255 * shimmer.highlightAlpha).toInt() and 0xFF)
        val clear = ColorUtils.setAlphaComponent(base, 0)
        paint.shader = LinearGradient(0f, 0f, w / 2, 0f, intArrayOf(clear, highlight, clear), null, Shader.TileMode.CLAMP).apply {
            matrix.reset()
            matrix.setRotate(shimmer.tilt, w / 4, height / 2f)
            // The gradient is w/2 wide and starts shifted left by w/2, out of view. It moves 1.5w
            // by progress 1, ending at w to 1.5w, past the right edge; CLAMP keeps the area
            // outside the gradient clear.
            matrix.postTranslate(-w / 2 + progress * 1.5f * w, 0f)
            setLocalMatrix(matrix)
        }
        canvas.drawRect(0f, 0f, w, height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }
}
