/*
 * Update callback that starts a viewer state change with a 20 ms animation, unless the viewer is
 * not ready or a change animation already exists.
 */
package com.vk.core.ui.bottomsheet

import android.animation.ValueAnimator

internal class BottomSheetViewerUpdateAction(private val viewer: BottomSheetViewer) : () -> Unit {

    override fun invoke() {
        update()
    }

    fun update() {
        if (viewer.isNotReady() || viewer.changeAnimator != null) {
            return
        }
        // Without an app bar the change is deferred through screen.post; onUpdate checks
        // changeAnimator again because one may have started in the meantime.
        if (viewer.appBar == null) {
            viewer.screen.post { onUpdate(viewer) }
        } else {
            onUpdate(viewer)
        }
    }

    private fun onUpdate(viewer: BottomSheetViewer) {
        if (viewer.changeAnimator == null) {
            viewer.changeState { animator: ValueAnimator ->
                animator.duration = 20
            }
        }
    }
}
