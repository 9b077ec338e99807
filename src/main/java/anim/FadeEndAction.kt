package anim

import android.view.View
import com.vk.core.extensions.ViewAnimationUtils

/**
 * End action of a fade-in (ViewAnimationUtils.fadeIn passes kind 1, the only kind called): the
 * view's animation is stopped where it ended, keeping its alpha and translation, then [endAction]
 * runs if given.
 */
class FadeEndAction(private val view: View, private val kind: Int, private val endAction: Runnable?) : Runnable {
    override fun run() {
        ViewAnimationUtils.resetAnimation(view, view.alpha, view.translationY)
        endAction?.run()
    }
}
