/*
 * Runs a cancel action when a dialog is cancelled; type 0 requires a non-null action via !!, while
 * any other type skips a null action.
 */
package com.vk.auth.init.loginpass

import android.content.DialogInterface

class CancelActionListener(
    private val cancelAction: (() -> Unit)?,
    private val type: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        when (type) {
            0 -> cancelAction!!.invoke()
            else -> cancelAction?.invoke()
        }
    }
}
