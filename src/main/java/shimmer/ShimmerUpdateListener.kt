/*
 * Invalidates the shimmer drawable on every animator update, so each animation frame gets redrawn.
 */
package shimmer

import android.animation.ValueAnimator
import com.vk.superapp.ui.shimmer.ShimmerDrawable

class ShimmerUpdateListener(
    private val shimmer: ShimmerDrawable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        shimmer.invalidateSelf()
    }

}
