package com.vk.superapp.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.vk.core.util.Screen

/**
 * The sheet's own branch (kind 0) of the merged DeferredRunnable, which stays in pending: it
 * repeats the width cap and centring from BottomSheetShowListener, using the parent's current width.
 */
internal class SheetWidthRunnable(private val v: View) : Runnable {
    override fun run() {
        val l = v.layoutParams as CoordinatorLayout.LayoutParams
        val p = v.parent as ViewGroup
        l.height = -2
        l.width = minOf(p.width, Screen.dp(480))
        l.gravity = Gravity.START
        v.translationX = (p.width - l.width).toFloat() / 2f
        v.layoutParams = l
    }
}
