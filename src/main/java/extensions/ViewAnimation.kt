package extensions

import android.view.View
import android.view.animation.AnimationUtils

/** Plays the view animation [animRes] on this view and keeps its end state (focus grow/shrink). */
fun View.startViewAnimation(animRes: Int) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    animation.fillAfter = true
    startAnimation(animation)
}
