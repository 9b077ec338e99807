/*
 * Show listener with two branches chosen by kind. For kind 0, target must be a ModalBottomSheet:
 * the dialog's design_bottom_sheet frame gets a description and a transparent background, is
 * width-capped and expanded, and is locked open when the sheet is not cancelable, after which the
 * controller's dialogListener is told. For any other kind, target must be the BottomSheetDialog
 * itself: its sheet is expanded with a peek height equal to its current height and capped to
 * VkCommunityPickerActivity.maxSheetWidth. A wrong target type makes the cast throw.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.core.ui.R
import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.ui.communitypicker.VkCommunityPickerActivity

class DialogShowHandler(val kind: Int, val target: Any?) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                val sheet = target as ModalBottomSheet
                val dialog = di as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.contentDescription = bottomSheet.context.getString(R.string.vk_ui_bottom_sheet)
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    // A maxBottomSheetWidth of 0 or less means no cap; for example, with a cap of
                    // 600 on a display 1080 pixels wide, the sheet width becomes 600.
                    if (sheet.maxBottomSheetWidth > 0 && Screen.displayMetrics().widthPixels > sheet.maxBottomSheetWidth) {
                        bottomSheet.layoutParams.width = sheet.maxBottomSheetWidth
                    }
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully.
                    behavior.setState(3)
                    if (!sheet.isCancelable) {
                        // An Int.MAX_VALUE peek height, together with disabling hiding, keeps a
                        // non-cancelable sheet from collapsing to a smaller height or being swiped
                        // away.
                        behavior.setPeekHeight(Int.MAX_VALUE)
                        behavior.setHideable(false)
                    }
                }
                val container = dialog.findViewById<FrameLayout>(R.id.container)
                val controller = sheet.getController()
                controller.dialogListener?.onShow(sheet)
            }
            else -> {
                val dialog = target as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    // Setting the peek height to the measured height makes the collapsed state
                    // show the whole sheet.
                    dialog.behavior.setPeekHeight(view.height)
                    dialog.behavior.setState(3)
                    val widthPixels = Screen.displayMetrics().widthPixels
                    val maxWidth = VkCommunityPickerActivity.maxSheetWidth
                    // Limit the sheet to the maximum width on wide screens.
                    if (widthPixels > maxWidth) {
                        view.layoutParams.width = maxWidth
                    }
                    // The parent must lay out again for the changed width to take effect.
                    view.parent.requestLayout()
                }
            }
        }
    }
}
