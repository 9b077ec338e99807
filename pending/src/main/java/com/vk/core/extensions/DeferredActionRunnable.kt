package com.vk.core.extensions

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

internal class DeferredActionRunnable(private val target: Any, private val kind: Int, private val action: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as RecyclerView
                action as Function0<*>
                // While S() is true, the action is re-posted as a new runnable until a later run
                // finds it false.
                if (!target.S()) {
                    action.invoke()
                } else {
                    target.post(DeferredActionRunnable(target, 0, action))
                }
            }

            else -> {
                // stop tracking frame metrics of the activity
                val frameMetrics = (target as io.sentry.android.core.c_2).a.a
                // Entries are references compared by identity with the activity.
                val activities = frameMetrics.c
                val activity = action as Activity
                val iterator = activities.iterator()
                while (iterator.hasNext()) {
                    val reference = iterator.next()
                    if (reference.get() === activity) {
                        // Removes only the first match, then stops iterating, because the
                        // collection has just been modified outside the iterator.
                        activities.remove(reference)
                        break
                    }
                }

                // The listener is removed from the window even when no reference matched.
                activity.window.removeOnFrameMetricsAvailableListener(
                    frameMetrics.d
                )
            }
        }
    }
}
