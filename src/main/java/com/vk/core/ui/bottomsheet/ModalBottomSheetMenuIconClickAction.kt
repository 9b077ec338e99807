/*
 * Zero-argument callback that passes the stored ImageView to an optional click listener, and does
 * nothing when that listener is null.
 */
package com.vk.core.ui.bottomsheet

import android.view.View
import android.widget.ImageView

internal class ModalBottomSheetMenuIconClickAction(
    private val listener: ((View) -> Unit)?,
    private val view: ImageView
) : () -> Unit {

    override fun invoke() {
        listener?.invoke(view)
    }
}
