/*
 * Reports a plain dismissal to the alert callback only when no action listener has set the shared
 * flag, so a press on a button yields onAction alone.
 */
package com.vk.superapp.browser.ui.router

import android.content.DialogInterface
import com.vk.superapp.bridges.SuperappUiRouterBridge
import kotlin.jvm.internal.Ref

class AlertDismissListener(
    private val actionButtonClicked: Ref.BooleanRef,
    private val callback: SuperappUiRouterBridge.AlertCallback
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Any close that did not pass through an action listener leaves the flag false and reaches
        // onDismiss.
        if (!actionButtonClicked.element) callback.onDismiss()
    }
}
