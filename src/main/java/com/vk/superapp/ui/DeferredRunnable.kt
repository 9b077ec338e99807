package com.vk.superapp.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.vk.core.util.Screen

/**
 * Kind 0, the sheet's width cap; arg is the sheet's view. (Kind 1, media3's DefaultDrmSessionManager
 * release, and the other kind, Sentry's frame-metrics collector getting the Choreographer, are
 * those libraries' own; nothing here asks for them.)
 */
class DeferredRunnable(val target: Any, val kind: Int, val arg: Any) : Runnable {
    override fun run() {
            // This repeats the width cap and centring from BottomSheetShowListener, using the
            // parent's current width.
                val v = arg as View
                val l = v.layoutParams as CoordinatorLayout.LayoutParams
                val p = v.parent as ViewGroup
                l.height = -2
                l.width = minOf(p.width, Screen.dp(480))
                l.gravity = Gravity.START
                v.translationX = (p.width - l.width).toFloat() / 2f
                v.layoutParams = l
    }
}
