package com.vk.superapp.bridges

/**
 * Opens the host app's screens, dialogs and toasts for the kit.
 */
interface SuperappUiRouterBridge {

    fun showToast(text: String)

    /** Hears how the user left a confirmation dialog. */
    interface DialogCallback {
        fun onConfirm()

        fun onCancel()

        fun onDismiss()
    }
}
