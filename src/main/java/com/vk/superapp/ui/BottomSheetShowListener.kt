package com.vk.superapp.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.core.util.Screen

/**
 * Listener to perform actions when the bottom sheet is shown
 *
 * @param bottomSheetCallback Callback for the bottom sheet
 * @param owner Owner of the bottom sheet
 */
class BottomSheetShowListener(
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback,
    val owner: BaseBottomSheetFragment
) : DialogInterface.OnShowListener {

    /**
     * Called when the dialog is shown
     *
     * @param dialog The dialog that is being shown
     */
    override fun onShow(dialog: DialogInterface) {
        // Returns without changing anything when the dialog has no design_bottom_sheet view, so
        // the sheet keeps its default layout.
        val layout = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(layout)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // This assumes the sheet's parent is a CoordinatorLayout. Any other layout params type
        // throws ClassCastException here.
        val params = layout.layoutParams as CoordinatorLayout.LayoutParams
        val parent = layout.parent as ViewGroup
        // full parent width with max 480dp
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = minOf(parent.width, Screen.dp(480))
        params.gravity = Gravity.START
        // The sheet is start-gravity, so this offset centres it. For example, a 1200px parent with
        // a 960px cap gives width 960 and offset (1200 - 960) / 2 = 120. A parent narrower than
        // the cap gives 0.
        layout.translationX = (parent.width - params.width).toFloat() / 2f
        layout.layoutParams = params
    }
}
