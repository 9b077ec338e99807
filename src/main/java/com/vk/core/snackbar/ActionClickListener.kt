/*
 * Click listener that runs the supplied callback and dismisses the snackbar only when the callback
 * returns true.
 */
package com.vk.core.snackbar

import android.view.View

internal class ActionClickListener(
    private val listener: () -> Boolean,
    private val snackbar: VkSnackbar,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (listener()) snackbar.dismiss()
    }
}
