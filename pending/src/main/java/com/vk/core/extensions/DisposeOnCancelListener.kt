package com.vk.core.extensions

import android.content.DialogInterface

internal class DisposeOnCancelListener(private val disposable: fd.c_2) :
    DialogInterface.OnCancelListener {

    /**
     * Called on cancel only, not on a plain dismiss, and disposes the given subscription.
     */
    override fun onCancel(d: DialogInterface?) {
        disposable.dispose()
    }
}
