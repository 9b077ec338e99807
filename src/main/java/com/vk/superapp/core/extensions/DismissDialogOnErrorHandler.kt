/*
 * Error callback that ignores the Throwable and dismisses the held progress dialog;
 * Single.withProgress uses it on failure.
 */
package com.vk.superapp.core.extensions

import com.vk.superapp.core.ui.ProgressDialogHolder

internal class DismissDialogOnErrorHandler(private val holder: ProgressDialogHolder) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        holder.dismiss()
    }
}
