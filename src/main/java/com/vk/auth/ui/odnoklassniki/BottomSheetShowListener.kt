/*
 * Dialog show listener for a Material BottomSheetDialog that works on the sheet view found under
 * the library's design_bottom_sheet id.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

// Stretches the bottom sheet to full height and expands it once the dialog is shown.
internal class BottomSheetShowListener(val fragment: OdnoklassnikiToVkcFragment) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Any other dialog type fails this cast.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // When the dialog has no such view nothing changes.
        bottomSheet?.also {
            val behavior = BottomSheetBehavior.from<View>(it)
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params makes the view apply the new height.
            bottomSheet.layoutParams = layoutParams
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
