/*
 * Runs one of five actions picked by kind, casting target to the type that kind needs, so a
 * mismatched target makes run throw ClassCastException. Kind 0 flushes and rotates a
 * RotatingLogWriter, kind 1 moves views between two view groups of an x_2 according to the
 * available width, kind 2 passes a new SchedulingTask to an l_2, kind 3 dismisses a
 * ModalBottomSheet, and any other kind invokes target as a function.
 */
package app.logging

import android.view.View
import androidx.media3.ui.x_2
import app.scheduling.SchedulingTask
import com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2
import com.vk.core.ui.bottomsheet.ModalBottomSheet

class ActionRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as RotatingLogWriter
                // Holding the monitor keeps flush and rotate together against other code
                // synchronized on it.
                synchronized(target.monitor) {
                    target.flush()
                    target.rotate()
                }
            }

            1 -> {
                target as x_2
                val container = target.f
                if (container != null) {
                    val toolbar = target.g
                    if (toolbar != null) {
                        val header = target.a
                        // Width available to the container's views, excluding the header's
                        // horizontal padding.
                        val maxVisiblePrimarySpace = header.width - header.paddingLeft - header.paddingRight
                        // Moves every toolbar child but the last to the container's front in their
                        // order: toolbar [A, B, L] gives container [A, B, ...] and toolbar [L].
                        while (toolbar.childCount > 1) {
                            val child = toolbar.getChildAt(toolbar.childCount - 2)
                            toolbar.removeViewAt(toolbar.childCount - 2)
                            container.addView(child, 0)
                        }

                        val refreshView = target.k
                        // 8 is View.GONE; the 0 used below is View.VISIBLE.
                        refreshView?.visibility = 8

                        val divider = target.i
                        var usedSpace = x_2.c(divider)

                        val childrenCount = container.childCount
                        // Sums all container children except the last.
                        for (i in 0 until childrenCount - 1) {
                            usedSpace += x_2.c(container.getChildAt(i))
                        }

                        // Example: width 300, divider 40 and children 100, 100, 100 sum to 340; a
                        // refresh view of 30 makes 370, and removing the first child leaves 270,
                        // so only that child moves.
                        if (usedSpace > maxVisiblePrimarySpace) {
                            if (refreshView != null) {
                                refreshView.visibility = 0
                                usedSpace += x_2.c(refreshView)
                            }

                            val viewsToRemove = ArrayList<View>()
                            for (index in 0 until childrenCount - 1) {
                                val child = container.getChildAt(index)
                                usedSpace -= x_2.c(child)
                                viewsToRemove.add(child)
                                if (usedSpace <= maxVisiblePrimarySpace) {
                                    break
                                }
                            }

                            if (viewsToRemove.isNotEmpty()) {
                                container.removeViews(0, viewsToRemove.size)
                                for (i in viewsToRemove.indices) {
                                    // Inserting before the toolbar's last child keeps that child
                                    // at the end and the moved views in container order.
                                    toolbar.addView(viewsToRemove[i], toolbar.childCount - 1)
                                }
                            }
                        } else {
                            val refreshingLayout = target.h
                            if (refreshingLayout != null) {
                                if (refreshingLayout.visibility == 0) {
                                    val animation = target.r
                                    if (!animation.isStarted) {
                                        target.q.cancel()
                                        animation.start()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                target as l_2
                val startTime = SchedulingTask(target)
                target.d.a(startTime)
            }

            3 -> {
                target as ModalBottomSheet
                val tag3 = ModalBottomSheet.TAG
                target.dismissAllowingStateLoss()
            }

            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
}
