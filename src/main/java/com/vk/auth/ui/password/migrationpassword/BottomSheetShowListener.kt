/*
 * Once the dialog is shown, this finds the Material bottom-sheet container inside it, stretches it
 * to full parent height and expands it, so the sheet opens at full height instead of its peek
 * height.
 */
package com.vk.auth.ui.password.migrationpassword

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetShowListener(private val fragment: VkcMigrationPasswordBottomSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Assumes the listener is attached to a BottomSheetDialog; any other dialog fails this
        // cast.
        val bottomSheetDialog = di as BottomSheetDialog

        val bottomSheet = bottomSheetDialog.findViewById<View>(
            R.id.design_bottom_sheet
        ) as View?
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            // State 3 is the library's expanded state, BottomSheetBehavior.STATE_EXPANDED.
            behavior.state = 3
        }
    }
}
