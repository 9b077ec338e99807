/*
 * Helpers that fade views in and out with the view's shared property animator. They also let TV
 * builds take focus in touch mode. show and hide first cancel any running animation and reset
 * alpha, then hand off to fadeTo. fadeTo turns visibility on when a fade-in starts and off when a
 * fade-out ends.
 */
package app.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible

import games.my.cloud.R
import games.my.cloud.base.BuildConfig

object ViewFades {

    private const val MIN_ALPHA = 0f
    private const val MAX_ALPHA = 1f
    
    @JvmStatic
    fun enableTouchFocusOnTv(vararg views: View) {
        // On builds other than TV this does nothing.
        if (BuildConfig.IS_TV) views.forEach { view ->
            view.isFocusableInTouchMode = true
        }
    }
    
    /**
     * Animates the alpha of [view] to [alpha]. A view that is not visible is made visible
     * when a fade-in starts, and a visible view faded out to zero is set to GONE at the end.
     */
    @JvmStatic
    fun fadeTo(view: View, alpha: Float) {
        // If alpha already equals the target, the method returns without replacing any animation
        // that is still running.
        if (view.alpha == alpha) {
            return
        }
        // For a fade-in of a hidden view, visibility is set at start; for a fade-out of a visible
        // view to 0, GONE is set at end. Any other case gets no listener.
        val listener: AnimatorListenerAdapter? = if (!view.isVisible && alpha > MIN_ALPHA) {
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.isVisible = true
                }
            }
        } else if (view.isVisible && alpha == MIN_ALPHA) {
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.isVisible = false
                }
            }
        } else {
            null
        }

        // animate() hands back the same animator each time, so setListener(null) also removes a
        // listener left by an earlier fade.
        view.apply {
            animate()
                .alpha(alpha)
                .setDuration(resources.getInteger(R.integer.view_fade_duration).toLong())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(listener)
                .start()
        }
    }
    
    @JvmStatic
    fun hide(view: View) {
        when {
            // A view that is hidden, or idle at alpha 0, is hidden at once with no animation.
            !view.isVisible || view.alpha == MIN_ALPHA && !view.hasTransientState() -> {
                view.isVisible = false
                view.alpha = MIN_ALPHA
            }
            else -> {
                view.run {
                    clearAnimation()
                    animate().cancel()
                    // A visible view at, say, alpha 0.5 jumps to 1 and then fades to 0, so fadeTo
                    // adds the GONE-at-end listener.
                    alpha = MAX_ALPHA
                }
                fadeTo(view, MIN_ALPHA)
            }
        }
    }

    @JvmStatic
    fun show(view: View) {
        when {
            // A view that is already shown, fully opaque and idle is left as it is.
            view.isVisible && view.alpha == MAX_ALPHA && !view.hasTransientState() -> {
                return
            }
            else -> {
                view.run {
                    clearAnimation()
                    animate().cancel()
                    // Starting from alpha 0 means a GONE view becomes visible through fadeTo's
                    // start listener.
                    alpha = MIN_ALPHA
                }
                fadeTo(view, MAX_ALPHA)
            }
        }
    }
}
