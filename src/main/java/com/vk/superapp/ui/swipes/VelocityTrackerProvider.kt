package com.vk.superapp.ui.swipes

import android.view.VelocityTracker

/**
 * Simple ultilities function for providing default VelocityTracker
 */
internal object VelocityTrackerProvider : () -> VelocityTracker {
    /**
     * Each call takes a tracker from the platform pool, so the caller must recycle() it when done.
     */
    override fun invoke(): VelocityTracker {
        return VelocityTracker.obtain()
    }
}
