package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import com.vk.superapp.browser.internal.utils.ChooserSheetCallback

internal class BottomSheetDismissListener(owner: ChooserSheetCallback) : DialogInterface.OnDismissListener {

    val owner: ModalBottomSheetMenu = owner

    override fun onDismiss(dialog: DialogInterface) {
        // The dialog reference is cleared before onCancel runs.
        owner.sheet = null
        owner.onCancel()
    }
}
