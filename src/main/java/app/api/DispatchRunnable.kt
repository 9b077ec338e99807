package app.api

import com.vk.auth.utils.DelayedViewCallback

/**
 * A runnable the sign-in screens post; kind 3 (the one its callers name) runs a
 * [DelayedViewCallback]'s completion once the keyboard's height has settled.
 */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as DelayedViewCallback).onComplete.invoke()
    }
}
