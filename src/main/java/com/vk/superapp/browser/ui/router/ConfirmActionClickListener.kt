/*
 * Handles a confirm dialog button: it passes the bound action to the alert callback, marks the
 * shared flag and closes the dialog.
 */
package com.vk.superapp.browser.ui.router

import android.content.DialogInterface
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import kotlin.jvm.internal.Ref

class ConfirmActionClickListener(
    private val callback: SuperappUiRouterBridge.AlertCallback,
    private val action: VkAlertData.Action,
    private val actionButtonClicked: Ref.BooleanRef
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.onAction(action)
        // Marking the flag before dismiss lets a dismiss listener on the same ref, such as
        // AlertDismissListener, skip onDismiss, so one press reports only onAction.
        actionButtonClicked.element = true
        dialog.dismiss()
    }
}
