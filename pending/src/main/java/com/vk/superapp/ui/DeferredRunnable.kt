package com.vk.superapp.ui

import android.view.Choreographer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.vk.core.util.Screen
import io.sentry.D_2
import io.sentry.SentryLevel
import io.sentry.android.core.internal.util.p_2

/**
 * kind picks one of three branches. target and arg are cast differently in each branch, so a
 * mismatched pair throws ClassCastException.
 */
class DeferredRunnable(val target: Any, val kind: Int, val arg: Any) : Runnable {
    override fun run() {
        when (kind) {
            // This repeats the width cap and centring from BottomSheetShowListener, using the
            // parent's current width.
            0 -> {
                val v = arg as View
                val l = v.layoutParams as CoordinatorLayout.LayoutParams
                val p = v.parent as ViewGroup
                l.height = -2
                l.width = minOf(p.width, Screen.dp(480))
                l.gravity = Gravity.START
                v.translationX = (p.width - l.width).toFloat() / 2f
                v.layoutParams = l
            }
            1 -> {
                val tuple = target as androidx.media3.exoplayer.drm.d_2.a_2
                val key = tuple.a
                val sessionReference = tuple.b
                val manager = arg as androidx.media3.exoplayer.drm.d_2
                manager.U(key, sessionReference)
            }
            else -> {
                // Any kind other than 0 or 1 lands here. A failure from Choreographer.getInstance,
                // such as on a thread without a Looper, is logged at ERROR and not rethrown.
                val processor = target as p_2
                try {
                    processor.B = Choreographer.getInstance()
                } catch (t: Throwable) {
                    (arg as D_2).c(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        t
                    )
                }
            }
        }
    }
}
