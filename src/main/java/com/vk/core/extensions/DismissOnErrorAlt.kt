/*
 * Error callback that dismisses the held progress dialog, whatever the error is.
 */
package com.vk.core.extensions

private class DismissOnErrorAlt(private val dialogHolder: DelayedProgressDialog) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        dialogHolder.dismiss()
    }
}
