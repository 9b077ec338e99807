/*
 * RxJava Action that dismisses the held progress dialog; withBlockingProgress uses it on
 * completion and dispose.
 */
package com.vk.core.extensions

import io.reactivex.rxjava3.functions.Action

internal class DialogDismissRunnable(private val dialogHolder: DelayedProgressDialog) : Action {
    override fun run() {
        dialogHolder.dismiss()
    }
}
