/*
 * Click handler for the order confirm sheet that sends the result to the dialog's callback and
 * then dismisses the dialog's sheet. The result is the checkbox state only when options exist and
 * ask for a checkbox; otherwise it is null.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

internal class ConfirmButtonListener(
    private val options: VkOrderConfirmSheetDialog.ConfirmOptions?,
    private val dialog: VkOrderConfirmSheetDialog,
    private val checkBox: AppCompatCheckBox
) : View.OnClickListener {
    override fun onClick(v: View) {
        val callback = dialog.callback
        if (
            options != null
            && options.hasCheckBox
        ) {
            callback.onResult(checkBox.isChecked)
        } else {
            callback.onResult(null)
        }
        dialog.sheet?.dismiss()
    }
}
