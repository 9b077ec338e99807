/*
 * Serves as a dialog show callback, and the dialog passed in must be a BottomSheetDialog, because
 * the cast fails otherwise.
 */
package com.vk.auth.verification.method_selection.impl

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Expands the bottom sheet as soon as the dialog is shown.
class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        // The state is set only when the Material bottom sheet container view is found; otherwise
        // the sheet stays as it was.
        dialog.findViewById<View?>(R.id.design_bottom_sheet)?.let {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
