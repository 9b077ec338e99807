package com.vk.superapp.bridges

import android.widget.Toast
import com.vk.superapp.SuperappBrowserCore

/**
 * Opens the host app's screens, dialogs and toasts for the kit.
 */
interface SuperappUiRouterBridge {

    fun showToast(text: String) {
        Toast.makeText(SuperappBrowserCore.application, text, Toast.LENGTH_SHORT).show()
    }

    /** Hears how the user left a confirmation dialog. */
    interface DialogCallback {
        fun onConfirm()

        fun onCancel()

        fun onDismiss()
    }
}
