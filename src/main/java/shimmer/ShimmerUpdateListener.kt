package shimmer

import android.animation.ValueAnimator
import com.vk.superapp.ui.shimmer.a_2

class ShimmerUpdateListener(
    private val shimmer: a_2
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Redraws the shimmer on every frame; the animator's value is never read here.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        shimmer.invalidateSelf()
    }

}
