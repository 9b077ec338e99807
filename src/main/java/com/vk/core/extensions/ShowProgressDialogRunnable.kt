/*
 * Builds the ProgressDialog for a DelayedProgressDialog on the handler's thread and stores it in
 * the owner without showing it. The owner's show calls do nothing until this has run.
 */
package com.vk.core.extensions

import android.app.Activity
import android.app.ProgressDialog

internal class ShowProgressDialogRunnable(
    private val activity: Activity,
    private val messageId: Int,
    private val cancelable: Boolean,
    private val canceledOnTouchOutside: Boolean,
    private val owner: DelayedProgressDialog
) : Runnable {

    override fun run() {
        val dialog = ProgressDialog(activity)
        dialog.setMessage(activity.resources.getString(messageId))
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        owner.dialog = dialog
    }
}
