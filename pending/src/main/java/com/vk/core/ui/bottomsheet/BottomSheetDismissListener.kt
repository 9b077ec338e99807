package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import com.vk.superapp.browser.internal.utils.ChooserSheetCallback

internal class BottomSheetDismissListener(owner: ChooserSheetCallback) : DialogInterface.OnDismissListener {

    val owner: BottomSheetOwner = owner

    override fun onDismiss(dialog: DialogInterface) {
        // The dialog reference is cleared before onCancel runs.
        owner.dialog = null
        owner.onCancel()
    }
}
