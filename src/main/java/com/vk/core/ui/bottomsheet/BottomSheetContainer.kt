package com.vk.core.ui.bottomsheet

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import listeners.ButtonClickListener

/**
 * The dialog a ModalBottomSheet shows its content in.
 */
open class BottomSheetContainer(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    /**
     * Gets touches handed to BottomSheetTouchListener; returning true consumes them.
     */
    var touchListener: ((View, MotionEvent) -> Boolean)? = null

    /**
     * Whether accessibility services may dismiss the sheet; it follows setCancelable.
     */
    var dismissable = true

    /**
     * The sheet's toolbar, its end title and end icon, set by whoever lays the toolbar out; the
     * toolbar fades in as the content scrolls (ToolbarScrollListener), and a click on the end
     * title or icon reaches its listener with that view.
     */
    lateinit var toolbar: View
    lateinit var endTitle: View
    lateinit var ivEndIcon: View
    var endTitleClickListener: ((View) -> Unit)? = null
    var endIconClickListener: ((View) -> Unit)? = null

    /**
     * The sheet's own button (BottomSheetClickListener kind 0): a click sets buttonClicked, reports
     * BUTTON_NEGATIVE to buttonListener, and dismisses the sheet when dismissOnClick is set.
     */
    var buttonClicked = false
    var buttonListener: ButtonClickListener? = null
    var dismissOnClick = false

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        dismissable = cancelable
    }

    override fun onStart() {
        super.onStart()
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            ViewCompat.setAccessibilityDelegate(it, DismissAccessibilityDelegate(this))
        }
    }
}
