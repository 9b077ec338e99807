package com.vk.core.ui.bottomsheet

import android.view.MotionEvent
import android.view.View

/*
Forwards touches to the sheet's touch listener, if one is set
 */
internal class BottomSheetTouchListener(val sheet: BottomSheetContainer) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // With no listener set, false is returned, so the touch is not consumed and normal
        // handling continues.
        return sheet.touchListener?.let { it(v, event) } ?: false
    }
}
