/*
 * Each invocation logs a fixed error through WebLogger and ignores the toggle it receives.
 */
package com.vk.superapp.toggles

import com.vk.superapp.core.utils.WebLogger
import toggletracking.TrackedToggle

internal object AnonymousToggleTrackingNoop : Function1<TrackedToggle, Unit> {

    override fun invoke(toggle: TrackedToggle) {
        WebLogger.logError("Toggle tracking is not implemented for anonymous users.")
    }
}
