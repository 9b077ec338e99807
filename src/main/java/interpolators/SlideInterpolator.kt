package interpolators

import android.view.animation.Interpolator

/**
 * The snackbar's slide-in curve (SlideAnimator): fast at first, slowing to rest (cubic ease-out).
 */
class SlideInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest * rest
    }
}
