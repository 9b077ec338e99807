package com.vk.core.ui.bottomsheet

import android.view.View

internal class BottomSheetViewerShowAction(private val viewer: BottomSheetViewer) : () -> Unit {

    override fun invoke() {
        // INVISIBLE keeps layout space while hidden.
        viewer.visibility = View.INVISIBLE
    }
}
