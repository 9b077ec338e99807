package animation

import android.view.animation.Interpolator

/**
 * Eases a list's smooth scroll out: fast at the start, slowing to a stop (quintic).
 */
class ScrollInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val t = input - 1f
        return t * t * t * t * t + 1f
    }
}
