/*
 * When a modal bottom sheet is created, this hands touch interception on that sheet's behavior to
 * the action menu.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import bottomsheet.DialogListener
import com.vk.core.ui.bottomsheet.BottomSheetContainer
import com.vk.core.ui.bottomsheet.ModalBottomSheet

class BottomSheetInterceptor(val presenter: VkBrowserActionMenu) : DialogListener {
    /**
     * The safe cast and safe calls make this do nothing if the dialog is not a
     * BottomSheetContainer or has no behavior.
     */
    override fun onBottomSheetCreated(bottomSheet: ModalBottomSheet) {
        (bottomSheet.dialog as? BottomSheetContainer)
            ?.behavior
            ?.interceptor = presenter
    }
}
