package interpolation

import android.view.animation.Interpolator

/**
 * Ease-out curve of the swipe animations: fast at first, slowing to a stop.
 */
class SwipeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest * rest
    }
}
