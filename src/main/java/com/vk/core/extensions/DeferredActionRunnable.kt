package com.vk.core.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs the action once the RecyclerView is not computing a layout. (Its other kind, removing an
 * activity from Sentry's frame-metrics tracking, is sentry-android-core's own; nothing here asks for it.)
 */
internal class DeferredActionRunnable(private val target: Any, private val kind: Int, private val action: Any) : Runnable {
    override fun run() {
                target as RecyclerView
                action as Function0<*>
                // While isComputingLayout is true, the action is re-posted as a new runnable until a later run
                // finds it false.
                if (!target.isComputingLayout) {
                    action.invoke()
                } else {
                    target.post(DeferredActionRunnable(target, 0, action))
                }
    }
}
