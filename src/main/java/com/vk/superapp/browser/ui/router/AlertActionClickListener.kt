/*
 * Handles an alert button: it reports the bound action to the callback, marks the shared flag that
 * an action was taken, and closes the dialog.
 */
package com.vk.superapp.browser.ui.router

import android.content.DialogInterface
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import kotlin.jvm.internal.Ref

class AlertActionClickListener(
    private val callback: SuperappUiRouterBridge.AlertCallback,
    private val action: VkAlertData.Action,
    private val actionButtonClicked: Ref.BooleanRef
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.onAction(action)
        // The flag is set before dismiss, so a dismiss listener holding the same BooleanRef, such
        // as AlertDismissListener, reads true and does not also report onDismiss.
        actionButtonClicked.element = true
        dialog.dismiss()
    }
}
