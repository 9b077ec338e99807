package com.vk.superapp.ui.shimmer

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator

/**
 * How a [ShimmerFrameLayout] shimmers, for its callers (the migration screen's loading
 * rows): a band in [highlightColor] sweeps over the [baseColor] rows every [duration] ms, with a
 * [repeatDelay] between sweeps; [tilt] slants the band (degrees); a [fixedWidth] (px) above 0
 * sweeps over that width instead of the layout's (the login confirmation's placeholders).
 */
class Shimmer {
    var autoStart = true
    var tilt = 20f
    var baseColor = 0x4CFFFFFF
    var highlightColor = -0x1
    var baseAlpha = 1f
    var highlightAlpha = 1f
    var repeatDelay = 0L
    var duration = 1000L
    var interpolator: TimeInterpolator = LinearInterpolator()
    var fixedWidth = 0

    open class Builder {
        val shimmer = Shimmer()

        fun setAutoStart(autoStart: Boolean) = apply { shimmer.autoStart = autoStart }
        fun setTilt(tilt: Float) = apply { shimmer.tilt = tilt }
        fun setBaseColor(color: Int) = apply { shimmer.baseColor = color }
        fun setHighlightAlfa(alpha: Float) = apply { shimmer.highlightAlpha = alpha }
        fun setBaseAlpha(alpha: Float) = apply { shimmer.baseAlpha = alpha }
        fun setRepeatDelay(millis: Long) = apply { shimmer.repeatDelay = millis }
        fun setDuration(millis: Long) = apply { shimmer.duration = millis }
        fun setInterpolator(interpolator: TimeInterpolator) = apply { shimmer.interpolator = interpolator }
        fun setHighlightColor(color: Int) = apply { shimmer.highlightColor = color }
        fun setFixedWidth(width: Int) = apply { shimmer.fixedWidth = width }
        fun build() = shimmer
    }

    /** The builder the login confirmation names: a highlight in a colour of its own. */
    class ColorHighlightBuilder : Builder()
}
