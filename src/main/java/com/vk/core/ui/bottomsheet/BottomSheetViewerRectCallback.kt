/*
 * Forwards only the top edge of each arrow rectangle to the viewer's listener.
 */
package com.vk.core.ui.bottomsheet

import android.graphics.Rect

internal class BottomSheetViewerRectCallback(private val viewer: BottomSheetViewer) : (Rect) -> Unit {

    override fun invoke(arrowRect: Rect) {
        viewer.listener.onArrowUpdate(arrowRect.top)
    }
}
