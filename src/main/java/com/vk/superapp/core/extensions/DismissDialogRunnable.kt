/*
 * RxJava Action that dismisses the held progress dialog, so it can be passed straight to operators
 * that need an Action, such as doOnDispose.
 */
package com.vk.superapp.core.extensions

import com.vk.superapp.core.ui.ProgressDialogHolder
import io.reactivex.rxjava3.functions.Action

internal class DismissDialogRunnable(
    private val dialogHolder: ProgressDialogHolder
) : Action {
    override fun run() {
        dialogHolder.dismiss()
    }
}
