/*
 * Success callback that ignores the emitted value, which may be null, and dismisses the held
 * progress dialog.
 */
package com.vk.superapp.core.extensions

import com.vk.superapp.core.ui.ProgressDialogHolder

internal class DismissDialogAction(private val holder: ProgressDialogHolder) :
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        holder.dismiss()
    }
}
