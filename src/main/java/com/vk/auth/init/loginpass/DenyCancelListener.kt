/*
 * Invokes the supplied action each time the dialog is cancelled; the dialog argument is ignored.
 */
package com.vk.auth.init.loginpass

import android.content.DialogInterface

class DenyCancelListener(
    private val denyOrCancelAction: () -> Unit
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        denyOrCancelAction.invoke()
    }
}
