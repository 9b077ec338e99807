package com.vk.core.extensions

import actions.ActionRunnable

/**
 * Dismisses the held dialog each time it is run.
 */
internal class DialogDismissRunnable(private val dialogHolder: DelayedProgressDialog) : ActionRunnable {
    override fun run() {
        dialogHolder.dismiss()
    }
}
