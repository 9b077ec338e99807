/*
 * Adapts a platform dialog cancel callback into the listener, passing the owning dialog rather
 * than the DialogInterface it receives.
 */
package com.vk.superapp.core.ui

import android.content.DialogInterface

internal class DialogCancelListener(
    private val listener: (Dismissible) -> Unit,
    val owner: VkAndroidDialog
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        listener(owner)
    }
}
