package com.vk.core.ui.bottomsheet

import androidx.core.widget.NestedScrollView

// Fades the toolbar in over the first maxScroll pixels of scrolling
internal class ToolbarScrollListener(val sheet: BottomSheetContainer, val maxScroll: Int) : NestedScrollView.OnScrollChangeListener {
    public override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The value is clamped to 0..1. For example, with maxScroll 200, scrollY 50 gives alpha
        // 0.25 and any scrollY of 200 or more gives 1.
        sheet.toolbar.alpha = (scrollY.toFloat() / maxScroll).coerceIn(0f, 1f)
    }
}
