/*
 * Binds an Activity-based dialog factory to one Activity, turning it into a no-argument supplier
 * that calls the factory each time.
 */
package com.vk.superapp.core.extensions

import android.app.Activity
import com.vk.superapp.core.ui.Dismissible

internal class ActivityDialogProvider(
    private val dialogProvider: (Activity) -> Dismissible,
    private val activity: Activity
) : Function0<Dismissible> {
    override fun invoke(): Dismissible = dialogProvider.invoke(activity)
}
