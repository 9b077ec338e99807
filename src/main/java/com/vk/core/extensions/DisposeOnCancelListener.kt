/*
 * Disposes the given RxJava subscription when the dialog it listens to is cancelled.
 */
package com.vk.core.extensions

import android.content.DialogInterface

internal class DisposeOnCancelListener(private val disposable: io.reactivex.rxjava3.disposables.Disposable) :
    DialogInterface.OnCancelListener {

    override fun onCancel(d: DialogInterface?) {
        disposable.dispose()
    }
}
