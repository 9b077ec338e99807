/*
 * A view click handler for a request dialog: it confirms through the callback, then closes the
 * given AlertDialog. The clicked view is not used.
 */
package com.vk.superapp.browser.ui.router

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.vk.superapp.bridges.SuperappUiRouterBridge

class RequestDialogClickListener(
    private val callback: SuperappUiRouterBridge.RequestDialogCallback,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(it: View) {
        callback.onConfirm()
        // onConfirm runs first, so the callback acts while the dialog is still showing.
        dialog.dismiss()
    }
}
