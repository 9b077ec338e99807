package com.vk.core.ui.floating_view.swipes

import android.view.MotionEvent
import android.view.View

/**
 * How a floating view follows a drag and what a release does with it.
 */
interface SwipeStrategy {

    fun handleMove(view: View, event: MotionEvent)

    fun handleRelease(view: View, event: MotionEvent)
}
