package support

import android.view.View
import android.view.animation.AnimationUtils

/**
 * Plays the view animation [animRes] on [view]; the view keeps the animation's end state.
 */
fun startAnimation(animRes: Int, view: View) {
    val animation = AnimationUtils.loadAnimation(view.context, animRes)
    animation.fillAfter = true
    view.startAnimation(animation)
}
