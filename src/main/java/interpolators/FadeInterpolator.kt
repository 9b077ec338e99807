package interpolators

import android.view.animation.Interpolator

/**
 * The snackbar's fade curve (SlideAnimator): even over the whole run.
 */
class FadeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input
}
