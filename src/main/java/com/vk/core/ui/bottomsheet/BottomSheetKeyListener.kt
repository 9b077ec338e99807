package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Handles detecting back button presses while the sheet is active.
 * If the back press action is not set then the default handling is applied.
 * Other key events are passed to the sheet's key listener.
 */
internal class BottomSheetKeyListener(val sheet: ModalBottomSheet) : DialogInterface.OnKeyListener  {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {

        // Only the down event of back is handled here; the back up event falls through to the
        // sheet's onKeyListener.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Returning false when no action is set leaves the key unconsumed, so the dialog's
            // default back handling runs.
            sheet.backPressAction?.invoke() ?: false
        } else {
            sheet.onKeyListener?.onKey(dialog, keyCode, event) ?: false
        }
    }
}
