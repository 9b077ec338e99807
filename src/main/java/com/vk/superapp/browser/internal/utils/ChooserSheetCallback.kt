/*
 * Bottom-sheet menu that lets the user choose among the chooser's pick actions and forwards the
 * chosen one to onPick.
 */
package com.vk.superapp.browser.internal.utils

import android.content.Context
import com.vk.core.ui.bottomsheet.MenuBottomSheetAction
import com.vk.core.ui.bottomsheet.ModalBottomSheetMenu

/**
 * Обработка выбора действия в бутсхит вью
 */
class ChooserSheetCallback(
    private val actions: ArrayList<VkWebFileChooserImpl.PickAction>,
    private val onPick: (VkWebFileChooserImpl.PickAction) -> Unit,
    private val pending: ArrayList<*>,
    private val chooser: VkWebFileChooserImpl
) : ModalBottomSheetMenu(0) {
    /**
     * Set on any item click so that onCancel, if it follows, leaves the file callback for the
     * picked action to answer.
     */
    private var picked = false

    override fun onItemClick(context: Context?, item: MenuBottomSheetAction) {
        picked = true
        // Throws if no action has the clicked item's id.
        onPick(actions.first { it.id == item.actionId })
    }

    override fun onCancel() {
        if (!picked) {
            chooser.filePathCallback?.onReceiveValue(null)
            chooser.filePathCallback = null
            chooser.pendingUri = null
        }
    }
}
