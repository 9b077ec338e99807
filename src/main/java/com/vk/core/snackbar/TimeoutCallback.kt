/*
 * Handles timeout messages posted to the manager's handler. Under the shared lock, it hides a
 * record with reason Timeout if that record is still current or next; any other message type is
 * reported as unhandled.
 */
package com.vk.core.snackbar

import android.os.Handler
import android.os.Message

class TimeoutCallback : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            VkSnackbarManager.WHAT_TIMEOUT -> {
                val record = message.obj as VkSnackbarManager.VkSnackbarRecord
                synchronized(VkSnackbarManager.LOCK) {
                    // Records are compared by identity, so a record that has already been replaced
                    // is ignored, yet the message still counts as handled.
                    if (VkSnackbarManager.current == record || VkSnackbarManager.next == record) {
                        VkSnackbarManager.hideWithReason(record, VkSnackbar.HideReason.Timeout)
                    }
                }
                return true
            }

            else -> return false
        }
    }
}
