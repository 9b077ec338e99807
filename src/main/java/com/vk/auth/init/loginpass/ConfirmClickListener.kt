/*
 * Invokes the supplied confirm action on any press of the dialog button, whichever button index
 * arrives.
 */
package com.vk.auth.init.loginpass

import android.content.DialogInterface

class ConfirmClickListener(
    private val confirmAction: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        confirmAction.invoke()
    }
}
