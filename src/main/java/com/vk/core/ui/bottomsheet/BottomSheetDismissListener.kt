/*
 * On dismiss, clears the owner's sheet reference first, so the owner no longer holds a sheet when
 * onCancel runs.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface

internal class BottomSheetDismissListener(owner: ModalBottomSheetMenu) : DialogInterface.OnDismissListener {

    val owner: ModalBottomSheetMenu = owner

    override fun onDismiss(dialog: DialogInterface) {
        owner.sheet = null
        owner.onCancel()
    }
}
