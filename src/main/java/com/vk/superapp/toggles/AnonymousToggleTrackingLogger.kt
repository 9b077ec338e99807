/*
 * Toggle tracking callback for anonymous users; it ignores the toggle and logs the same error on
 * every call.
 */
package com.vk.superapp.toggles

import com.vk.superapp.core.utils.WebLogger
import toggletracking.TrackedToggle

internal object AnonymousToggleTrackingLogger : Function1<TrackedToggle, Unit> {

    override fun invoke(toggle: TrackedToggle) {
        WebLogger.logError("Toggle tracking is not implemented for anonymous users.")
    }
}
