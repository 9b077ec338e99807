package com.vk.superapp.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.core.util.Screen
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Listener to calculate the size of the bottom sheet
 *
 * @param owner The fragment that shows the bottom sheet
 */
class BottomSheetSizeListener(val owner: ShowableFragment) : DialogInterface.OnShowListener {
    /**
     * Called when the dialog is shown
     *
     * @param dialog The dialog that is shown
     */
    override fun onShow(dialog: DialogInterface) {
        // Returns early when the owner has no context or the dialog has no sheet view.
        val isPortrait = Screen.isPortrait(owner.context ?: return)
        val layout = (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        // Landscape keeps the sheet's existing background.
        if (isPortrait) layout.background = ColorDrawable(Color.TRANSPARENT)
        val behaviour = BottomSheetBehavior.from(layout)
        // In portrait this uses the full display height. Otherwise it uses 70% of the larger side;
        // for example, 1080x2340 gives round(2340 × 0.7) = 1638.
        behaviour.setPeekHeight(
            if (isPortrait) Screen.displayMetrics().heightPixels else
                max(Screen.displayMetrics().widthPixels, Screen.displayMetrics().heightPixels).times(.7f).roundToInt()
        )
    }
}
