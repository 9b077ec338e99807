/*
 * Invokes the supplied action on any press of the attached dialog button, ignoring which index.
 */
package com.vk.auth.init.loginpass

import android.content.DialogInterface

class DenyClickListener(
    private val denyOrCancelAction: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        denyOrCancelAction.invoke()
    }
}
