package com.vk.auth.commonerror.delegate

import android.content.DialogInterface

/** An error dialog's button that only closes it (its dismiss listener does the rest). */
class CommonErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
