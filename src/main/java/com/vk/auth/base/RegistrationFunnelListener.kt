/*
 * Reports a bottom sheet's shown and closed events, with its screen and fields, to the
 * registration funnel tracker.
 */
package com.vk.auth.base

import com.vk.core.ui.bottomsheet.ModalBottomSheetBase
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

internal class RegistrationFunnelListener(
    val screen: SchemeStatSak.EventScreen,
    private val isFirstScreen: Boolean,
    private val fieldItems: List<SchemeStatSak.RegistrationFieldItem>?,
) : ModalBottomSheetBase.VisibilityListener {

    /** The fields of the sheet, tracked with it. */
    val fields get() = fieldItems

    /** Set when the sheet's fields changed since they were last tracked. */
    var hasChanges = false

    /**
     * True only when the fields changed and there is a field list to report.
     */
    val shouldTrack get() = hasChanges && fieldItems != null

    private var currentScreen: SchemeStatSak.EventScreen? = null
    private var pendingTracking = true

    override fun onShown() {
        // The tracker receives the screen returned by the previous show, and its result replaces
        // that value for the next show and the close.
        currentScreen = RegistrationFunnelsTracker.trackScreenShown(currentScreen, screen, fieldItems)
    }

    override fun onDismissed() {
        // The close is tracked only once. The flag is cleared after the first dismissal and never
        // set again, so later dismissals report nothing.
        if (pendingTracking) {
            RegistrationFunnelsTracker.trackScreenClosed(screen, currentScreen, fieldItems)
            pendingTracking = false
        }
    }
}
