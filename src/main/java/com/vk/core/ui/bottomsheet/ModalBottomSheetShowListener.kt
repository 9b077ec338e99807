/*
 * When the dialog shows, this passes the sheet to its controller's dialogListener if one is set;
 * the dialog argument is ignored.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface

class ModalBottomSheetShowListener(val sheet: ModalBottomSheet) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val controller = sheet.getController()
        controller.dialogListener?.onShow(sheet)
    }
}
