package com.vk.core.extensions

import io.reactivex.rxjava3.functions.Action as ActionRunnable

/**
 * Dismisses the held dialog each time it is run.
 */
internal class DialogDismissRunnable(private val dialogHolder: DelayedProgressDialog) : ActionRunnable {
    override fun run() {
        dialogHolder.dismiss()
    }
}
