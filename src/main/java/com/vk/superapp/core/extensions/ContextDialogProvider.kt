/*
 * Binds a Context-based dialog factory to one Context, turning it into a no-argument supplier that
 * calls the factory each time.
 */
package com.vk.superapp.core.extensions

import android.content.Context
import com.vk.superapp.core.ui.Dismissible

internal class ContextDialogProvider(
    private val dialogProvider: (Context) -> Dismissible,
    private val context: Context
) : Function0<Dismissible> {
    override fun invoke(): Dismissible = dialogProvider.invoke(context)
}
