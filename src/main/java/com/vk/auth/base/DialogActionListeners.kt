package com.vk.auth.base

import android.content.DialogInterface

/** Runs the sign-in dialog's cancel action, if any. */
internal class CancelDialogListener(private val action: (() -> Unit)?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        action?.invoke()
    }
}

/** Runs the sign-in dialog's dismiss action, if any. */
internal class DismissDialogListener(private val action: (() -> Unit)?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        action?.invoke()
    }
}

/** Runs the sign-in dialog's negative-button action, if any. */
internal class NegativeClickHandler(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.invoke()
    }
}
