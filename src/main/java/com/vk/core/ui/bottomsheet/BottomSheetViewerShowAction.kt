package com.vk.core.ui.bottomsheet

internal class BottomSheetViewerShowAction(private val viewer: BottomSheetViewer) : () -> Unit {

    override fun invoke() {
        // 4 equals the View.INVISIBLE constant, which keeps layout space while hidden.
        viewer.visibility = 4
    }
}
