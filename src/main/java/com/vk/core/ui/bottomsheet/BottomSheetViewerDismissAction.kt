/*
 * Dismiss callback that calls onDismissInternal when the viewer is not ready or its state is 0,
 * and onDismissByUserRequest otherwise.
 */
package com.vk.core.ui.bottomsheet

internal class BottomSheetViewerDismissAction(private val viewer: BottomSheetViewer) : () -> Unit {

    override fun invoke() {
        if (viewer.isNotReady()) {
            viewer.listener.onDismissInternal()
        } else if (viewer.state == 0) {
            viewer.listener.onDismissInternal()
        } else {
            viewer.listener.onDismissByUserRequest()
        }
    }
}
