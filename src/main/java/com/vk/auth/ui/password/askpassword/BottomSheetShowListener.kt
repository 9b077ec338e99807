/*
 * When a BottomSheetDialog is shown and its design_bottom_sheet view exists, sets the sheet
 * behavior's state to 3.
 */
package com.vk.auth.ui.password.askpassword

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // Throws if the dialog is null or is not a BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        if (dialog.findViewById<View>(R.id.design_bottom_sheet) != null) {
            dialog.behavior.state = 3
        }
    }
}
